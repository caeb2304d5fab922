package net.zallaro.jivelite;

/**
 * first creates one of these; nothing in the app calls on it.
 */
public class AlertDialogManager {
}
