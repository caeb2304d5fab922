/*
 * Shows dance video lessons in four level lists, a video grid, a sharing panel and a timed ad
 * banner, all in one activity that swaps which views are visible. onCreate copies rows cached in a
 * SQLite table (through SqlOpenHelper) into parallel lists. Offline it binds those cached rows;
 * online it starts the beginnerr and Ade AsyncTasks. Each fetch task parses a JSON array in
 * doInBackground into shared lists and arrays, then binds an adapter in onPostExecute, and those
 * adapters read the arrays by row position. Beginner videos are downloaded with DownloadManager
 * into the public salsa folder and tracked by per-download BroadcastReceivers, which onDestroy
 * unregisters along with the ad Timer.
 */
package net.zallaro.jivelite;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class first extends Activity {

	/**
	 * Banner image that AnimateandSlideShow cycles through the ad images; once the first timer
	 * tick has run, a click opens webview with the matching ad URL.
	 */
	ImageView ade ;
	/**
	 * Schema version handed to SqlOpenHelper together with DATABASE_NAME when the cache database
	 * is opened in onCreate.
	 */
	static int VERSION = 1;
	static int insert = 0;
	static int num=0;
	/**
	 * File name of the SQLite database that caches beginner rows for offline use.
	 */
	static String DATABASE_NAME = "mydb.db";
	SqlOpenHelper myHelper;
	/**
	 * Hold the columns of the cursor row being copied in onCreate; each value is appended to the
	 * matching list right after it is read.
	 */
	int idstr;
	static String namebegdb;
	static String imgbegdb;
	static String urlbegdb;
	static String youbegdb;

	/**
	 * Cached beginner rows read in onCreate. The list and array at the same index describe the
	 * same row, and the arrays are the snapshots myadapterbegof reads.
	 */
	ArrayList<String> namebegARdb;
	String[] namebegineerdb;
	ArrayList<String> imgbegARdb;
	String[] imgbegineerdb;
	ArrayList<String> urlbegARdb;
	String[] urlbegineerdb;
	ArrayList<String> youurlbegARdb;
	String[] youurlbegineerdb;
	/**
	 * Ids already in the cache. iddbar stays null when the table was empty at start, and
	 * beginnerr's onPostExecute treats that as the signal to insert every fetched row at once.
	 */
	ArrayList<Integer> iddbarl ;
	Integer[] iddbar;
	/**
	 * Ids of the beginner rows fetched from the server, parallel to namebegineer, imgbegineer,
	 * urlbegineer and youurlbegineer.
	 */
	Integer[] idarr ;
	ArrayList<Integer> idarl ;



	/**
	 * Connectivity check that decides between the cached or fixed offline adapters and the network
	 * fetch tasks.
	 */
	private ConnectionDetector cd;
	/**
	 * DownloadManager used for the most recent video or thumbnail request.
	 */
	DownloadManager dw;
	BroadcastReceiver receiver;
	/**
	 * Receivers still waiting for their download to finish. Each removes itself when its download
	 * completes, and onDestroy unregisters whatever is left.
	 */
	ArrayList<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
	/**
	 * Activity-wide spinner: every fetch task shows it in onPreExecute and hides it in
	 * onPostExecute.
	 */
	ProgressBar pro ;
	/**
	 * Raw response body. Each fetch task resets it before its own request and parses it right
	 * after reading it.
	 */
	String object = new String();
	/**
	 * Ad data from Ade, kept as parallel lists and arrays: display time in minutes, image URL,
	 * click-through URL and order. Index i of each describes the same ad.
	 */
	ArrayList<String> timeal;
	String[] timear ;
	ArrayList<String> imgal;
	String[] imgar ;
	ArrayList<String> urladeal;
	String[] adeurlar;
	ArrayList<String> orderal;
	String[] orderarr;
	String newurl;
	String newurla;
	String namevideo;
	String namevideoa;
	/**
	 * Name of the last file checked by the /salsa scan loops. The download click handler compares
	 * it after its loop to tell whether the loop stopped on a match.
	 */
	String getmpsdcrd;
	String getimgsdcrd;
	String newpath;
	String newpath1;
	/**
	 * Id returned by the latest DownloadManager.enqueue call; each new request overwrites it.
	 */
	private long enqueue;
	int delayy ;
	int adev =0;
	/**
	 * Beginner rows fetched by beginnerr, one entry per server item: video URL, share text or URL,
	 * thumbnail URL and title.
	 */
	ArrayList<String> youurlbegAR;
	ArrayList<String> urlbegAR;
	ArrayList<String> imgbegAR;
	ArrayList<String> namebegAR;

	/**
	 * Bronze rows fetched by the bronze task, in the same field order as the beginner lists.
	 */
	ArrayList<String> urlbroAR;
	ArrayList<String> imgbroAR;
	ArrayList<String> namebroAR;
	ArrayList<String> youurlbroAR;

	/**
	 * Silver rows fetched by the silver task; onCreate creates empty lists here first, and the
	 * task replaces them.
	 */
	ArrayList<String> urlsilAR;
	ArrayList<String> imgsilAR;
	ArrayList<String> namesilAR;
	ArrayList<String> youurlsilAR;

	/**
	 * Gold rows fetched by the gold task; onCreate creates empty lists here first, and the task
	 * replaces them.
	 */
	ArrayList<String> urlgoldAR;
	ArrayList<String> imggoldAR;
	ArrayList<String> namegoldAR;
	ArrayList<String> youurlgoldAR;

	/**
	 * Array snapshots of the beginner lists, taken once parsing ends, that myadapter indexes by
	 * row position.
	 */
	String[] urlbegineer;
	String[] imgbegineer;
	String[] namebegineer;
	String[] youurlbegineer;

	/**
	 * Expected file size for each fetched beginner video, read from the server's "size" field.
	 * myadapter compares it with the length of the local file to decide whether the download is
	 * complete.
	 */
	ArrayList<Integer> beginnerlenght = new ArrayList<Integer>();

	/**
	 * Thumbnail URLs and play URLs for the video grid, filled by videoclips and read by
	 * GridViewCustomAdapter.
	 */
	ArrayList<String> imgvideoal;
	String[] imgvideo;
	ArrayList<String> youvideoal;
	String[] youvideo;

	/**
	 * Counts banner ticks; AnimateandSlideShow takes it modulo the ad count to choose an image,
	 * then increments it.
	 */
	public int currentimageindex = 0;
	/**
	 * Index of the ad image shown last, which the banner's click listener uses to pick the
	 * matching click-through URL.
	 */
	public int currentimageindex1;

	String[] img2 ={
			"https://images.example/profile1.jpeg",
			"https://images.example/profile2.jpeg","https://images.example/logo.jpg"};

	/**
	 * Array snapshots of the bronze, silver and gold lists, taken when the matching task finishes
	 * parsing and read by myadapter2, myadapter3 and myadapter4.
	 */
	String[] urlbronze;
	String[] imgbronze;
	String[] namebronze;
	String[] youurlbroineer;

	String[] urlsilver;
	String[] imgsilver;
	String[] namesilver;
	String[] youurlsilineer;

	String[] urlgold;
	String[] imggold;
	String[] namegold;
	String[] youurlgoldineer;

	/**
	 * Menu buttons come in pairs such as video and video2. Each click handler shows one of the
	 * pair and hides the other, so the visible one marks the current section.
	 */
	ImageButton share , video ,	begineer , gold , bronze , silver , about , about2 , 
	step , step2 , share2 , video2 ;
	ImageView menubar ;
	/**
	 * list1 to list4 hold the beginner, bronze, silver and gold rows; each tab button leaves only
	 * its own list visible.
	 */
	ListView list1 , list2 , list3 , list4 ;
	TextView text ;
	TextView url ;
	ImageView logo ;
	GridView grid ;
	/**
	 * lock and lockbck are overlays shown on the bronze, silver and gold tabs and hidden on the
	 * beginner tab and the other panels.
	 */
	ImageView lock , lockbck , whitebk ;
	ImageView slidingimage;
	/**
	 * Buttons that share urlshare; they are visible only after an about click.
	 */
	Button shrefb, shrtum , shrtwt ;


	/**
	 * numbronge, numsilver, numgold, numvideo and numcon are set to 1 by the matching task's
	 * onPostExecute when it got rows, and the click handlers start a task only while its flag is
	 * still 0.
	 */
	int numbegi =0;
	int numbronge=0;
	int numsilver =0;
	int numgold=0;
	int numvideo =0;
	int numcon=0;

	/**
	 * Texts and URLs for the sharing panel, filled by the content task; only entry 0 is displayed.
	 */
	ArrayList<String> contental;
	ArrayList<String> contenturlal;
	String lowerCasedName;
	String[] contenturl;
	String[] contentar;

	Thread SpThread;
	/**
	 * listscrolla1 gets one 0 per fetched beginner row and a1 is its array snapshot. positionlist
	 * records the rows whose download button was pressed.
	 */
	ArrayList<Integer>listscrolla1 = new ArrayList<Integer>();
	ArrayList<Integer>positionlist = new ArrayList<Integer>();
	Integer[] a1;

	AlertDialogManager alert = new AlertDialogManager();
	/**
	 * Folder on external storage that video downloads go into and that the scans in myadapter
	 * read.
	 */
	File filesave = new File(Environment.getExternalStorageDirectory()
			+ "/salsa");

	/**
	 * Link sent by the three share buttons of the about panel.
	 */
	String urlshare = "https://play.google.com/store/apps/details?id=net.zallaro.chacha";
	String urlsharetwt="stepstudio.example";
	/**
	 * Set to 0 by the step button and to 1 by the video button, recording which of those two
	 * sections was chosen last.
	 */
	int chk=0;
	int chlist=0;
	int dbvar=0;
	String date;
	String timestrt;
	float timex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below, or every lookup returns null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first);
		// Hidden until a fetch task's onPreExecute shows it.
		pro = (ProgressBar) findViewById(R.id.prog);
		pro.setVisibility(View.INVISIBLE);

		shrefb =(Button) findViewById(R.id.sharefb);
		
		shrtwt =(Button) findViewById(R.id.sharetwt);

		shrtum =(Button) findViewById(R.id.sharethu);
		// The share buttons appear only after an about click.
		shrefb.setVisibility(View.INVISIBLE);
		shrtwt.setVisibility(View.INVISIBLE);
		shrtum.setVisibility(View.INVISIBLE);

		ade =(ImageView)findViewById(R.id.ade);
		whitebk = (ImageView)findViewById(R.id.whitebck);
		menubar= (ImageView)findViewById(R.id.menubar);
		lock= (ImageView)findViewById(R.id.lock);
		lockbck = (ImageView)findViewById(R.id.lockbck);
		logo = (ImageView)findViewById(R.id.logo);
		begineer= (ImageButton)findViewById(R.id.beg);
		bronze = (ImageButton)findViewById(R.id.bro);
		silver = (ImageButton)findViewById(R.id.sil);
		gold = (ImageButton)findViewById(R.id.gol);
		step = (ImageButton)findViewById(R.id.step);
		step2 = (ImageButton)findViewById(R.id.step2);
		video = (ImageButton)findViewById(R.id.vido);
		video2 = (ImageButton)findViewById(R.id.vido2);
		about =(ImageButton)findViewById(R.id.abo);
		about2 =(ImageButton)findViewById(R.id.abo2);
		share =(ImageButton)findViewById(R.id.shr);
		share2 =(ImageButton)findViewById(R.id.shr2);
		grid = (GridView)findViewById(R.id.grid);
		list1=(ListView)findViewById(R.id.list1);
		list2=(ListView)findViewById(R.id.list2);
		list3=(ListView)findViewById(R.id.list3);
		list4=(ListView)findViewById(R.id.list4);
		url=(TextView)findViewById(R.id.url);
		text=(TextView)findViewById(R.id.text);
		// Starting state: beginner list shown, with step2 marking the lesson section as selected.
		list1.setVisibility(View.VISIBLE);
		list2.setVisibility(View.INVISIBLE);
		list3.setVisibility(View.INVISIBLE);
		list4.setVisibility(View.INVISIBLE);
		grid.setVisibility(View.INVISIBLE);
		lock.setVisibility(View.INVISIBLE);
		lockbck.setVisibility(View.INVISIBLE);
		text.setVisibility(View.INVISIBLE);
		url.setVisibility(View.INVISIBLE);
		logo.setVisibility(View.INVISIBLE);
		step2.setVisibility(View.VISIBLE);
		step.setVisibility(View.INVISIBLE);
		video2.setVisibility(View.INVISIBLE);
		share2.setVisibility(View.INVISIBLE);
		about2.setVisibility(View.INVISIBLE);
		whitebk.setVisibility(View.INVISIBLE);

		// Silver and gold start as empty lists; their tasks create new ones when they run.
		urlsilAR = new ArrayList<String>();
		imgsilAR = new ArrayList<String>();
		namesilAR = new ArrayList<String>();

		urlgoldAR = new ArrayList<String>();
		imggoldAR = new ArrayList<String>();
		namegoldAR = new ArrayList<String>();


		// Opens the cache database; the rows from selectData are copied into parallel lists before
		// the cursor is closed.
		myHelper = new SqlOpenHelper(first.this, DATABASE_NAME, null,
				VERSION);

		Cursor anji = myHelper.selectData();
		iddbarl = new ArrayList<Integer>();
		namebegARdb = new ArrayList<String>();
		imgbegARdb = new ArrayList<String>();
		urlbegARdb = new ArrayList<String>();
		youurlbegARdb = new ArrayList<String>();

		// Each cursor row appends exactly one value to each of the five lists, so index i matches
		// across all of them.
		while (anji.moveToNext()) {
			idstr = anji.getInt(anji.getColumnIndex("idd"));
			namebegdb = anji.getString(anji.getColumnIndex("name"));
			imgbegdb = anji.getString(anji.getColumnIndex("img"));
			urlbegdb = anji.getString(anji.getColumnIndex("videourl"));
			youbegdb = anji.getString(anji.getColumnIndex("youtubeurl"));
			iddbarl.add(idstr);

			namebegARdb.add(namebegdb);
			imgbegARdb.add(imgbegdb);
			urlbegARdb.add(urlbegdb);
			youurlbegARdb.add(youbegdb);
			
		}
		anji.close();
		// The arrays are built only when the cache has rows. With an empty cache iddbar stays
		// null, and myadapterbegof's count of 0 means the missing arrays are never indexed.
		if(iddbarl.size()>0){
			iddbar = iddbarl.toArray(new Integer[0]);
			namebegineerdb = namebegARdb.toArray(new String[0]);
			imgbegineerdb = imgbegARdb.toArray(new String[0]);
			urlbegineerdb = urlbegARdb.toArray(new String[0]);
			youurlbegineerdb = youurlbegARdb.toArray(new String[0]);
		}

		cd = new ConnectionDetector(getApplicationContext());

		// Offline: show the cached beginner rows. The ad task is not started, so the banner never
		// animates in this case.
		if (cd.isConnectingToInternet() == false) {
			list1.setAdapter(new myadapterbegof(getApplicationContext()));	}
		else {

			if (numbegi == 0) {
				new beginnerr().execute(null, null, null);
			}

			// The ad fetch is started only when a connection was detected.
			new Ade().execute(null, null, null);
		}

		// Beginner tab: shows list1, hides the lock overlay and the other lists, and leaves the
		// video, share and about buttons as they are.
		begineer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				list1.setVisibility(View.VISIBLE);
				list1.setClickable(true);
				list2.setVisibility(View.INVISIBLE);
				list2.setClickable(false);
				list3.setVisibility(View.INVISIBLE);
				list3.setClickable(false);
				list4.setVisibility(View.INVISIBLE);
				list4.setClickable(false);
				lock.setVisibility(View.INVISIBLE);
				lock.setClickable(false);
				lockbck.setVisibility(View.INVISIBLE);
				lockbck.setClickable(false);
				text.setVisibility(View.INVISIBLE);
				text.setClickable(false);
				url.setVisibility(View.INVISIBLE);
				url.setClickable(false);
				step2.setVisibility(View.VISIBLE);
				step2.setClickable(true);
				video2.setVisibility(View.INVISIBLE);
				video2.setClickable(false);
				share2.setVisibility(View.INVISIBLE);
				share2.setClickable(false);
				about2.setVisibility(View.INVISIBLE);
				about2.setClickable(false);
				whitebk.setVisibility(View.INVISIBLE);
				
				shrefb.setVisibility(View.INVISIBLE);
				shrtwt.setVisibility(View.INVISIBLE);
				shrtum.setVisibility(View.INVISIBLE);
			

			}
		});

		// Bronze tab: shows list2 with the lock overlay, restores the plain video, share and about
		// buttons, then loads rows if none were received yet.
		bronze.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				list1.setVisibility(View.INVISIBLE);
				list1.setClickable(false);
				list2.setVisibility(View.VISIBLE);
				list2.setClickable(true);
				list3.setVisibility(View.INVISIBLE);
				list3.setClickable(false);
				list4.setVisibility(View.INVISIBLE);
				list4.setClickable(false);
				text.setVisibility(View.INVISIBLE);
				text.setClickable(false);
				url.setVisibility(View.INVISIBLE);
				url.setClickable(false);
				step2.setVisibility(View.VISIBLE);
				step2.setClickable(true);
				video.setVisibility(View.VISIBLE);
				video.setClickable(true);
				share.setVisibility(View.VISIBLE);
				share.setClickable(true);
				about.setVisibility(View.VISIBLE);
				about.setClickable(true);
				video2.setVisibility(View.INVISIBLE);
				video2.setClickable(false);
				share2.setVisibility(View.INVISIBLE);
				share2.setClickable(false);
				about2.setVisibility(View.INVISIBLE);
				about2.setClickable(false);
				lock.setVisibility(View.VISIBLE);
				lockbck.setVisibility(View.VISIBLE);
				whitebk.setVisibility(View.INVISIBLE);
				
				shrefb.setVisibility(View.INVISIBLE);
				shrtwt.setVisibility(View.INVISIBLE);
				shrtum.setVisibility(View.INVISIBLE);
				

				// birjubronze becomes 1 in the bronze task's background step once the server
				// returned rows. After that the tab only switches views: the fixed offline adapter
				// is not bound and nothing is refetched.
				if (birjubronze == 0) {
					if (cd.isConnectingToInternet() == false) {
						// Offline fallback that binds fixed local titles and drawables, not server
						// data.
						list2.setAdapter(new myadapterbronof(getApplicationContext()));
					}

					else {
						if (numbronge == 0) {
							new bronze().execute(null, null, null);
						}
					}
				}

			}
		});

		// Silver tab: same view changes as bronze but shows list3; loading is gated by brijusilver
		// and numsilver.
		silver.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				list1.setVisibility(View.INVISIBLE);
				list1.setClickable(false);
				list2.setVisibility(View.INVISIBLE);
				list2.setClickable(false);
				list3.setVisibility(View.VISIBLE);
				list3.setClickable(true);
				list4.setVisibility(View.INVISIBLE);
				list4.setClickable(false);
				text.setVisibility(View.INVISIBLE);
				text.setClickable(false);
				url.setVisibility(View.INVISIBLE);
				url.setClickable(false);
				step2.setVisibility(View.VISIBLE);
				step2.setClickable(true);
				video.setVisibility(View.VISIBLE);
				video.setClickable(true);
				share.setVisibility(View.VISIBLE);
				share.setClickable(true);
				about.setVisibility(View.VISIBLE);
				about.setClickable(true);
				video2.setVisibility(View.INVISIBLE);
				video2.setClickable(false);
				share2.setVisibility(View.INVISIBLE);
				share2.setClickable(false);
				about2.setVisibility(View.INVISIBLE);
				about2.setClickable(false);
				lock.setVisibility(View.VISIBLE);
				lockbck.setVisibility(View.VISIBLE);
				whitebk.setVisibility(View.INVISIBLE);
				
				shrefb.setVisibility(View.INVISIBLE);
				shrtwt.setVisibility(View.INVISIBLE);
				shrtum.setVisibility(View.INVISIBLE);
				
				if (brijusilver == 0) {
					if (cd.isConnectingToInternet() == false) {
						list3.setAdapter(new myadaptersilverof(getApplicationContext()));
					}

					else {
						if (numsilver == 0) {
							new silver().execute(null, null, null);

						}
					}
				}

			}
		});
		// Gold tab: same view changes as bronze but shows list4; loading is gated by birjugold and
		// numgold.
		gold.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				list1.setVisibility(View.INVISIBLE);
				list1.setClickable(false);
				list2.setVisibility(View.INVISIBLE);
				list2.setClickable(false);
				list3.setVisibility(View.INVISIBLE);
				list3.setClickable(false);
				list4.setVisibility(View.VISIBLE);
				list4.setClickable(true);
				text.setVisibility(View.INVISIBLE);
				text.setClickable(false);
				url.setVisibility(View.INVISIBLE);
				url.setClickable(false);
				step2.setVisibility(View.VISIBLE);
				step2.setClickable(true);
				video.setVisibility(View.VISIBLE);
				video.setClickable(true);
				share.setVisibility(View.VISIBLE);
				share.setClickable(true);
				about.setVisibility(View.VISIBLE);
				about.setClickable(true);
				video2.setVisibility(View.INVISIBLE);
				video2.setClickable(false);
				share2.setVisibility(View.INVISIBLE);
				share2.setClickable(false);
				about2.setVisibility(View.INVISIBLE);
				about2.setClickable(false);
				lock.setVisibility(View.VISIBLE);
				lockbck.setVisibility(View.VISIBLE);
				whitebk.setVisibility(View.INVISIBLE);
				
				shrefb.setVisibility(View.INVISIBLE);
				shrtwt.setVisibility(View.INVISIBLE);
				shrtum.setVisibility(View.INVISIBLE);
				
				if (birjugold == 0) {
					if (cd.isConnectingToInternet() == false) {
						list4.setAdapter(new myadaptergoldof(getApplicationContext()));
					}

					else {
						if (numgold == 0) {
							new gold().execute(null, null, null);
						}
					}
				}
			}
		});

		// About panel: hides all lists, the grid and the text panel, shows about2 and the three
		// share buttons, and attaches their click handlers.
		about.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				list1.setVisibility(View.INVISIBLE);
				list1.setClickable(false);
				list2.setVisibility(View.INVISIBLE);
				list2.setClickable(false);
				list3.setVisibility(View.INVISIBLE);
				list3.setClickable(false);
				list4.setVisibility(View.INVISIBLE);
				list4.setClickable(false);
				grid.setVisibility(View.INVISIBLE);
				grid.setClickable(false);
				lock.setVisibility(View.INVISIBLE);
				lock.setClickable(false);
				lockbck.setVisibility(View.INVISIBLE);
				lockbck.setClickable(false);
				text.setVisibility(View.INVISIBLE);
				text.setClickable(false);
				url.setVisibility(View.INVISIBLE);
				url.setClickable(false);
				logo.setVisibility(View.INVISIBLE);
				logo.setClickable(false);
				step2.setVisibility(View.INVISIBLE);
				step.setClickable(false);
				step.setVisibility(View.VISIBLE);
				step.setClickable(true);
				video2.setVisibility(View.INVISIBLE);
				video.setClickable(false);
				about.setVisibility(View.INVISIBLE);
				about.setClickable(false);
				about2.setVisibility(View.VISIBLE);
				about2.setClickable(true);
				share2.setVisibility(View.INVISIBLE);
				share2.setClickable(false);
				share.setVisibility(View.VISIBLE);
				share.setClickable(true);
				video.setVisibility(View.VISIBLE);
				video.setClickable(true);
				whitebk.setVisibility(View.INVISIBLE);
				
				shrefb.setVisibility(View.VISIBLE);
				shrtwt.setVisibility(View.VISIBLE);
				shrtum.setVisibility(View.VISIBLE);

				
				// The three share listeners are attached again on every about click; each new
				// listener replaces the previous one on the same button.
				shrefb.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Looks for any activity that accepts plain-text ACTION_SEND, takes the
						// first whose package starts with com.facebook, and otherwise opens the
						// sharer web page with urlshare in a browser.
						Intent sharingIntent = new Intent(Intent.ACTION_SEND);
						sharingIntent.setType("text/plain");
						sharingIntent.putExtra(Intent.EXTRA_TEXT, urlshare);
						boolean facebookAppFound = false;					
						List<ResolveInfo> matches = getPackageManager().queryIntentActivities(sharingIntent, 0);
						for (ResolveInfo info : matches) {
							if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook")) {
								sharingIntent.setPackage(info.activityInfo.packageName);
								facebookAppFound = true;
								break;
							}
						}
						if (!facebookAppFound) {
							String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + urlshare;
							sharingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
						}
						startActivity(sharingIntent);
					}
				});		
				
				
				shrtwt.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Twitter app if installed, otherwise the tweet web intent with urlshare
						// as the text.
						shareThroughApp("com.twitter.android", urlshare, "https://twitter.com/intent/tweet?text=" + urlshare);
					}
				});

				shrtum.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Tumblr app if installed, otherwise the Tumblr link-share page.
						shareThroughApp("com.tumblr", urlshare, "https://www.tumblr.com/share/link?url=" + urlshare);
					}
				});
			}
		});

		// Sharing panel: hides the menu, the tab buttons, the lists and the grid, and shows the
		// text, url, logo and white background, filled by the content task.
		share.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View arg0) {
				menubar.setVisibility(View.INVISIBLE);
				menubar.setClickable(false);
				begineer.setVisibility(View.INVISIBLE);
				begineer.setClickable(false);
				bronze.setVisibility(View.INVISIBLE);
				bronze.setClickable(false);
				silver.setVisibility(View.INVISIBLE);
				silver.setClickable(false);
				gold.setVisibility(View.INVISIBLE);
				gold.setClickable(false);
				list1.setVisibility(View.INVISIBLE);
				list1.setClickable(false);
				list2.setVisibility(View.INVISIBLE);
				list2.setClickable(false);
				list3.setVisibility(View.INVISIBLE);
				list3.setClickable(false);
				list4.setVisibility(View.INVISIBLE);
				list4.setClickable(false);
				grid.setVisibility(View.INVISIBLE);
				grid.setClickable(false);
				text.setVisibility(View.VISIBLE);
				text.setClickable(true);
				url.setVisibility(View.VISIBLE);
				url.setClickable(true);
				logo.setVisibility(View.VISIBLE);
				logo.setClickable(true);
				lock.setVisibility(View.INVISIBLE);
				lock.setClickable(false);
				lockbck.setVisibility(View.INVISIBLE);
				lockbck.setClickable(false);
				about2.setVisibility(View.INVISIBLE);
				about2.setClickable(false);
				about.setVisibility(View.VISIBLE);
				about.setClickable(true);
				share2.setVisibility(View.VISIBLE);
				share2.setClickable(true);
				share.setVisibility(View.INVISIBLE);
				share.setClickable(false);
				video2.setVisibility(View.INVISIBLE);
				video.setClickable(false);
				video.setVisibility(View.VISIBLE);
				video.setClickable(true);
				step.setVisibility(View.VISIBLE);
				step.setClickable(true);
				step2.setVisibility(View.INVISIBLE);
				step2.setClickable(false);
				whitebk.setVisibility(View.VISIBLE);
				
				shrefb.setVisibility(View.INVISIBLE);
				shrtwt.setVisibility(View.INVISIBLE);
				shrtum.setVisibility(View.INVISIBLE);

				
				// numcon is set only when the content fetch returned entries, so after a failed
				// fetch the defaults are shown and the next click tries again.
				if (numcon == 0) {
					new content().execute(null, null, null);
				}

			}
		});

		// Returns to the lesson menu with the beginner list showing and the other lists and panels
		// hidden.
		step.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				chk = 0;
				menubar.setVisibility(View.VISIBLE);
				menubar.setClickable(true);
				begineer.setVisibility(View.VISIBLE);
				begineer.setClickable(true);
				bronze.setVisibility(View.VISIBLE);
				bronze.setClickable(true);
				silver.setVisibility(View.VISIBLE);
				silver.setClickable(true);
				gold.setVisibility(View.VISIBLE);
				gold.setClickable(true);
				list1.setVisibility(View.VISIBLE);
				list1.setClickable(true);
				list2.setVisibility(View.INVISIBLE);
				list2.setClickable(false);
				list3.setVisibility(View.INVISIBLE);
				list4.setVisibility(View.INVISIBLE);
				grid.setVisibility(View.INVISIBLE);
				lock.setVisibility(View.INVISIBLE);
				text.setVisibility(View.INVISIBLE);
				url.setVisibility(View.INVISIBLE);
				logo.setVisibility(View.INVISIBLE);
				lockbck.setVisibility(View.INVISIBLE);
				step.setVisibility(View.INVISIBLE);
				step2.setVisibility(View.VISIBLE);
				step.setClickable(true);
				video2.setVisibility(View.INVISIBLE);
				video.setVisibility(View.VISIBLE);
				video.setClickable(true);
				share2.setVisibility(View.INVISIBLE);
				share.setVisibility(View.VISIBLE);
				share.setClickable(true);				
				about2.setVisibility(View.INVISIBLE);
				about.setVisibility(View.VISIBLE);
				about.setClickable(true);
				whitebk.setVisibility(View.INVISIBLE);
				
				shrefb.setVisibility(View.INVISIBLE);
				shrtwt.setVisibility(View.INVISIBLE);
				shrtum.setVisibility(View.INVISIBLE);
	}
		});

		// Video section: hides the menu and lists and shows the grid, which the videoclips task
		// fills.
		video.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				chk = 1;
				step.setVisibility(View.VISIBLE);
				step2.setVisibility(View.INVISIBLE);
				video.setVisibility(View.INVISIBLE);
				video2.setVisibility(View.VISIBLE);
				about.setVisibility(View.VISIBLE);
				about2.setVisibility(View.INVISIBLE);
				share.setVisibility(View.VISIBLE);
				share2.setVisibility(View.INVISIBLE);
				menubar.setVisibility(View.INVISIBLE);
				begineer.setVisibility(View.INVISIBLE);
				bronze.setVisibility(View.INVISIBLE);
				silver.setVisibility(View.INVISIBLE);
				gold.setVisibility(View.INVISIBLE);
				list1.setVisibility(View.INVISIBLE);
				list2.setVisibility(View.INVISIBLE);
				list3.setVisibility(View.INVISIBLE);
				list4.setVisibility(View.INVISIBLE);
				grid.setVisibility(View.VISIBLE);
				text.setVisibility(View.INVISIBLE);
				url.setVisibility(View.INVISIBLE);
				logo.setVisibility(View.INVISIBLE);
				lock.setVisibility(View.INVISIBLE);
				lockbck.setVisibility(View.INVISIBLE);
				whitebk.setVisibility(View.INVISIBLE);
				
				shrefb.setVisibility(View.INVISIBLE);
				shrtwt.setVisibility(View.INVISIBLE);
				shrtum.setVisibility(View.INVISIBLE);

				
				// Offline shows a toast and leaves the grid with whatever adapter it had; online
				// fetches only until one fetch has returned clips.
				if (cd.isConnectingToInternet() == false) {
					
					Toast.makeText(getApplicationContext(),"Internet is not Connected !!!!",Toast.LENGTH_SHORT).show();
				}
				else {
					if(numvideo==0){
						new videoclips().execute(null,null,null);}
				}

			}
		});

		

	}


	/**
	 * Recursively collects .png and .jpg files under rootDir, matching the extension after
	 * lowercasing, so a.JPG counts. A path that is not a directory, or a directory whose listFiles
	 * returns null, adds nothing.
	 */
	private List<File> imageFiles(File rootDir) {
		List<File> files = new ArrayList<File>();

		if (rootDir.isDirectory()) {
			File[] f = rootDir.listFiles();

			if(f!=null) {
				for (int i = 0; i < f.length; i++) {
					if (f[i].isDirectory()) {
						files.addAll(imageFiles(f[i]));
					} else {
						String fileName = f[i].getName();
						fileName = fileName.toLowerCase();
						if (fileName.endsWith(".png") || fileName.endsWith(".jpg") ) {
							files.add(f[i]);
						}
					}
				}
				return files;
			}else{
				return files;
			}
		} else {
			return files;
		}
	}

	/**
	 * Same walk as imageFiles, but keeps only .mp4 files.
	 */
	private List<File> videoFiles(File rootDir) {
		List<File> files = new ArrayList<File>();

		if (rootDir.isDirectory()) {
			File[] f = rootDir.listFiles();

			if(f!=null) {
				for (int i = 0; i < f.length; i++) {
					if (f[i].isDirectory()) {
						files.addAll(videoFiles(f[i]));
					} else {
						String fileName = f[i].getName();
						fileName = fileName.toLowerCase();
						// Lowercased first, so clip.MP4 is kept as well.
						if (fileName.endsWith(".mp4")) {
							files.add(f[i]);
						}
					}
				}
				return files;
			}else{
				return files;
			}
		} else {
			return files;
		}
	}


	/**
	 * Shows the next ad image on the banner. With 3 images the calls show indexes 0, 1, 2, 0, …,
	 * because each call takes currentimageindex % 3 and then increments the counter.
	 */
	private void AnimateandSlideShow() {

		ImageLoaderbirju1large imgLoader =new ImageLoaderbirju1large(first.this);
		// Stored in a field so the banner's click listener opens the URL of the image now on
		// screen.
		currentimageindex1=currentimageindex%imgar.length;
		imgLoader.DisplayImage(imgar[currentimageindex1],0, ade);
		currentimageindex++;
	}


	/**
	 * Fetches the beginner lessons (subcategory 1) with the device id. onPostExecute binds
	 * myadapter, downloads any thumbnail not yet stored in salsaimg1, and adds fetched rows to the
	 * cache database.
	 */
	class beginnerr extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			// New lists on every run, so a second run does not append to earlier results.
			object = "";
			idarl = new ArrayList<Integer>();
			urlbegAR = new ArrayList<String>();
			youurlbegAR = new ArrayList<String>();
			imgbegAR = new ArrayList<String>();
			namebegAR = new ArrayList<String>();

			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(
					"http://videos.example/app/webservices/webservicenew.php?action=getvediolist&category=5&subcategory=1&type=0&deviceid='"+getPhoneDeviceId()+"'");

			try {
				HttpResponse response = client.execute(get);
				object = EntityUtils.toString(response.getEntity());
				// A network error or a body that is not a JSON array throws before anything is
				// added, so the lists stay empty and onPostExecute shows the server toast.
				JSONArray array = new JSONArray(object);
				for (int i = 0; i < array.length(); i++) {
					try {
						JSONObject entry = array.getJSONObject(i);
						urlbegAR.add(entry.getString("video"));
						youurlbegAR.add(entry.getString("videotext"));
						imgbegAR.add(entry.getString("imgurl"));
						namebegAR.add(entry.getString("title"));
						idarl.add(entry.getInt("id"));
						beginnerlenght.add(Integer.parseInt(entry.getString("size")));

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				// Snapshots that myadapter indexes by position; they are taken only after the
				// whole array has been parsed.
				urlbegineer = urlbegAR.toArray(new String[0]);
				imgbegineer = imgbegAR.toArray(new String[0]);
				namebegineer = namebegAR.toArray(new String[0]);
				youurlbegineer =youurlbegAR.toArray(new String[0]);
				idarr =idarl.toArray(new Integer[0]);


				// Adds one 0 per fetched row, then copies the list into a1.
				for(int i1=0;i1<urlbegineer.length;i1++){
					listscrolla1.add(0);
				}
				a1=listscrolla1.toArray(new Integer[0]);

			} catch (Exception e) {

				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the main thread before doInBackground, so the spinner can be shown here.
			pro.setVisibility(View.VISIBLE);
		}

		@Override
		@SuppressLint("NewApi")
		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pro.setVisibility(View.GONE);

			// The rows and icons are shown only when at least one row was parsed.
			if (urlbegAR.size() > 0) {

				list1.setAdapter(new myadapter(getApplicationContext()));
				lock.setVisibility(View.INVISIBLE);
				lockbck.setVisibility(View.INVISIBLE);

				File rootDir = new File(
						Environment.getExternalStorageDirectory() + "/salsaimg1");
				// Stored thumbnails, compared by file name with each row's thumbnail name.
				List<File> images = imageFiles(rootDir);
				// Download every thumbnail that is not yet stored locally
				for(int bi=0;bi<imgbegineer.length;bi++){
					// Reset for every thumbnail; the inner loop sets it to 1 on a case-insensitive
					// name match, and only unmatched thumbnails are downloaded.
					anji1=0;
					String imgg = imgbegineer[bi];
					// file name follows the fixed-length server path prefix
					String videoname = imgbegineer[bi].substring(52);
					for(int b=0;b<images.size();b++){
						if(videoname.equalsIgnoreCase(images.get(b).getName())){
							anji1=1;
							break;
						}
					}
					if(anji1==1){
						System.out.println("#########ififiif imgimg inserteddd");    
					}
					else{
						System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&else imgimg not inserted.."+imgg);
						download(imgg, videoname);}

				}

				// iddbar is null only when the cache was empty at start, and then all fetched rows
				// go in with a single insertData call.
				if(iddbar ==null){
					myHelper.insertData(namebegineer,idarr,imgbegineer,urlbegineer,youurlbegineer);
				}
				else {
					
					// Otherwise insertData, given the full arrays, is called once for each fetched
					// id that is not among the cached ids. For example, with cached ids {1,2}, a
					// fetch of {1,2,3} makes one call and a fetch of {3,4} makes two.
					for(int h=0;h<idarr.length;h++){
						String anji="hi";
						for(int y=0;y<iddbar.length;y++){					
							if(idarr[h].equals(iddbar[y])) 
							{
								anji="abss";
								break;
							}  
						}
						if(anji.equalsIgnoreCase("hi")){
							myHelper.insertData(namebegineer,idarr,imgbegineer,urlbegineer,youurlbegineer);
						}
						else{
							System.out.println("####value is already stored in database");
						}
					}
				}



			}

			else {
				Toast.makeText(getApplicationContext(),
						"Server is not Responding !!!!",
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Fetches the ad list (image, display minutes, click URL, order) and, if any ads arrived,
	 * starts a Timer that moves the banner to the next image at a fixed rate.
	 */
	class Ade extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			object = "";
			imgal = new ArrayList<String>();
			timeal = new ArrayList<String>();
			urladeal = new ArrayList<String>();
			orderal = new ArrayList<String>();

			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(
					"http://content.example/app/webservices/webservices.php?ads=ads");

			try {
				HttpResponse response = client.execute(get);
				object = EntityUtils.toString(response.getEntity());
				Log.v("????ADEEE????/", "oobbbbb" + object);
				JSONArray array = new JSONArray(object);
				for (int i = 0; i < array.length(); i++) {
					try {
						JSONObject entry = array.getJSONObject(i);
						imgal.add(entry.getString("imageurl"));
						timeal.add(entry.getString("stime"));
						urladeal.add(entry.getString("url"));
						orderal.add(entry.getString("order"));

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				imgar = imgal.toArray(new String[0]);
				timear = timeal.toArray(new String[0]);
				adeurlar = urladeal.toArray(new String[0]);
				orderarr = orderal.toArray(new String[0]);

			} catch (Exception e) {

				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// With no ads, a toast is shown and no timer is started.
			if (urladeal.size() > 0) {
				final Handler mHandler = new Handler();

				final Runnable mUpdateResults = new Runnable() {
					public void run() {
						AnimateandSlideShow();
						ade.setOnClickListener(new OnClickListener() {
							public void onClick(View arg0) {

								Intent i =new Intent(getApplicationContext(),webview.class);
								i.putExtra("img1", adeurlar[currentimageindex1]);
								startActivity(i);

							}

						});
					}
				};

				// "stime" is given in minutes
				int delay = (int) (Float.parseFloat(timear[currentimageindex%timear.length]) * 60000);

				// Delay and period are read from the same entry, and currentimageindex is still 0
				// here, so both come from the first ad. For example, stime "0.5" gives 0.5 × 60000
				// = 30000 ms: the first image appears after 30 s and changes every 30 s.
				int period= (int) (Float.parseFloat(timear[currentimageindex%timear.length]) * 60000);

				// Kept in a field so onDestroy can cancel it.
				timer = new Timer();

				// The TimerTask runs on the Timer's own thread. mUpdateResults is posted through a
				// Handler created on the main thread, so AnimateandSlideShow and the banner's click
				// listener, which views accept only from the main thread, are set there. The
				// banner gets its click listener on the first tick, so clicking it does nothing
				// before the first delay has passed.
				timer.scheduleAtFixedRate(new TimerTask() {
					public void run() {
						mHandler.post(mUpdateResults);
					}
				}, delay, period);

			} else {
				Toast.makeText(getApplicationContext(),
						"Server is not Responding !!!!",
						Toast.LENGTH_SHORT).show();
			}

		}
	}


	/**
	 * Offline bronze list built from the fixed name titles and imgsil drawables; both arrays have
	 * 7 entries, so every position has a title and an image.
	 */
	public class myadapterbronof extends BaseAdapter {
		Context con;

		myadapterbronof(Context con) {
			this.con = con;
		}

		@Override
		public int getCount() {
			// Row count comes from the titles; getView indexes imgsil with the same position.
			return name.length;
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View arg1, ViewGroup arg2) {

			// A new row is inflated on every call; the recycled view passed in is not reused.
			View row = getLayoutInflater().inflate(R.layout.steplist, arg2,
					false);

			ImageView img = (ImageView) row.findViewById(R.id.img);
			TextView text = (TextView) row.findViewById(R.id.text);
			text.setText(name[position]);
			img.setImageResource(imgsil[position]);

			return row;
		}

	}

	/**
	 * Offline silver list: 6 titles from name3 with images from imgsil, whose first 6 entries are
	 * used.
	 */
	public class myadaptersilverof extends BaseAdapter {
		Context con;

		myadaptersilverof(Context con) {
			this.con = con;
		}

		@Override
		public int getCount() {
			return name3.length;
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View arg1, ViewGroup arg2) {

			View row = getLayoutInflater().inflate(R.layout.steplistgold, arg2,
					false);

			ImageView img = (ImageView) row.findViewById(R.id.img);
			TextView text = (TextView) row.findViewById(R.id.text);
			text.setText(name3[position]);
			img.setImageResource(imgsil[position]);

			return row;
		}

	}

	/**
	 * Offline gold list: 6 titles from name4 with the 6 imggol drawables.
	 */
	public class myadaptergoldof extends BaseAdapter {
		Context con;

		myadaptergoldof(Context con) {
			this.con = con;
		}

		@Override
		public int getCount() {
			return name4.length;
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View arg1, ViewGroup arg2) {

			View row = getLayoutInflater().inflate(R.layout.steplistgold, arg2,
					false);

			ImageView img = (ImageView) row.findViewById(R.id.img);
			TextView text = (TextView) row.findViewById(R.id.text);
			text.setText(name4[position]);
			img.setImageResource(imggol[position]);

			return row;
		}

	}


	/**
	 * Online beginner row: title, thumbnail, and a download, share or saved state derived from the
	 * local /salsa folder and DownloadManager. Tapping the image or title plays the local file if
	 * present, otherwise the online video.
	 */
	public class myadapter extends BaseAdapter {
		Context con;
		
		myadapter(Context con) {
			this.con = con;
		}

		@Override
		public int getCount() {
			// namebegAR and the beginner arrays come from the same parse, so every position below
			// 'count' is valid in each of them.
			return namebegAR.size();
		}

		@Override
		public Object getItem(int arg0) {
			
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {

			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.steplist, arg2, false);

			ImageView img = (ImageView) row.findViewById(R.id.img);
			TextView text = (TextView) row.findViewById(R.id.text);
			text.setText(namebegineer[position]);

			ImageLoader imgLoader = new ImageLoader(getApplicationContext());
			final ProgressBar pro =(ProgressBar)row.findViewById(R.id.pro);
			// Spaces in the URL are encoded as %20 before loading.
			imgLoader.DisplayImage(imgbegineer[position].replace(" ", "%20"), 0, img);
			final ImageView downloadIcon = (ImageView)row.findViewById(R.id.shre);
			final ImageView shareIcon = (ImageView)row.findViewById(R.id.down);
			final ImageView savedIcon = (ImageView)row.findViewById(R.id.shre2);
			String newurla = urlbegineer[position];
			// Local file name used to look this row's video up in /salsa and the DownloadManager
			// records.
			namevideoa = newurla.substring(52);
			newurla = newurla.replace(" ", "%20");
			File rootDir = new File(
					Environment.getExternalStorageDirectory() + "/salsa");
			List<File> videos = videoFiles(rootDir);
			// Show the download state of this row's video
			for(int b=0;b<videos.size();b++){

				getmpsdcrd = videos.get(b).getName();

				if(namevideoa.equalsIgnoreCase(getmpsdcrd)){

					File anjiff =new File(videos.get(b).getAbsolutePath());
					Integer anjilength =(int)anjiff.length();
					// A file whose length equals the server's size is treated as complete. For
					// example, size 1048576 and a 1048576-byte file show the saved icon and hide
					// the download icon and spinner.
					if(beginnerlenght.get(position).equals(anjilength)){
						downloadIcon.setVisibility(View.INVISIBLE);
						downloadIcon.setClickable(false);
						savedIcon.setVisibility(View.VISIBLE);
						savedIcon.setClickable(true);
						pro.setVisibility(View.INVISIBLE);
						pro.setClickable(false);
					}
					else{


						// With a size mismatch the DownloadManager record decides: success shows
						// saved; failure offers the download again, since birjucheck has just
						// deleted the file; any other status, including 0 when no record is found,
						// shows the spinner.
						int jaisai =birjucheck(Environment.getExternalStorageDirectory()+ "/salsa/"+namevideoa);
						System.out.println("#####Jaisai="+jaisai);
						if(jaisai==DownloadManager.STATUS_SUCCESSFUL){
							downloadIcon.setVisibility(View.INVISIBLE);
							downloadIcon.setClickable(false);
							savedIcon.setVisibility(View.VISIBLE);
							savedIcon.setClickable(true);
							pro.setVisibility(View.INVISIBLE);
							pro.setClickable(false);	
						}
						else if(jaisai==DownloadManager.STATUS_FAILED){
							downloadIcon.setVisibility(View.VISIBLE);
							downloadIcon.setClickable(true);
							savedIcon.setVisibility(View.INVISIBLE);
							savedIcon.setClickable(false);
							pro.setVisibility(View.INVISIBLE);
							pro.setClickable(false);
						}
						else{
							downloadIcon.setVisibility(View.INVISIBLE);
							downloadIcon.setClickable(false);
							savedIcon.setVisibility(View.INVISIBLE);
							savedIcon.setClickable(false);
							pro.setVisibility(View.VISIBLE);
							pro.setClickable(true);
						}



					}
					// Only the first file whose name matches is considered. With no match, the
					// icons keep their layout defaults.
					break;
				}

			}


			
			shareIcon.setOnClickListener(new OnClickListener() {			

				@Override
				public void onClick(View arg0) {
					// Dialog item indexes map to the switch cases: 0 is Facebook, 1 is Twitter and
					// 2 is Tumblr, each sharing this row's videotext value.
					final CharSequence[] items = {"Share on Facebook","Share on Twitter","Share on Tumbler"};
					AlertDialog.Builder builder = new AlertDialog.Builder(first.this);
					builder.setTitle("Share video");
					builder.setItems(items, new DialogInterface.OnClickListener() {
						@SuppressLint("NewApi")
						public void onClick(DialogInterface dialog, int item) {
							
							switch (item) {
							case  0:
								Intent sharingIntent = new Intent(Intent.ACTION_SEND);
								sharingIntent.setType("text/plain");
								sharingIntent.putExtra(Intent.EXTRA_TEXT, youurlbegineer[position]);
								boolean facebookAppFound = false;					
								// Same app lookup as the about panel's Facebook button, but
								// sharing this row's link.
								List<ResolveInfo> matches = getPackageManager().queryIntentActivities(sharingIntent, 0);
								for (ResolveInfo info : matches) {
									if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook")) {
										sharingIntent.setPackage(info.activityInfo.packageName);
										facebookAppFound = true;
										break;
									}
								}
								if (!facebookAppFound) {
									String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + youurlbegineer[position];
									sharingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
								}
								startActivity(sharingIntent);
								
								break;
							case  1:
								shareThroughApp("com.twitter.android", youurlbegineer[position], "https://twitter.com/share?url=" + youurlbegineer[position]);
								break;
							case  2:
								shareThroughApp("com.tumblr", youurlbegineer[position], "https://www.tumblr.com/share/link?url=" + youurlbegineer[position]);
								break;
							default :
								break;
							}
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
					
				}
			});
			
			
			
			downloadIcon.setOnClickListener(new OnClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onClick(View arg0) {

					positionlist.add(position);
					String newurl = urlbegineer[position];
					namevideoa = newurl.substring(52);
					newurl = newurl.replace(" ", "%20");
					File rootDir = new File(
							Environment.getExternalStorageDirectory() + "/salsa");
					List<File> videos = videoFiles(rootDir);
					// The loop breaks on a match, so getmpsdcrd holds either the matching name or
					// the last name scanned. With an empty folder it keeps whatever value an
					// earlier scan left.
					for(int b=0;b<videos.size();b++){

						getmpsdcrd = videos.get(b).getName();
						if(namevideoa.equalsIgnoreCase(getmpsdcrd)){
							break;
						}

					}
					// The download is queued only when no same-named file exists and the name
					// resolves inside /salsa.
					if(!namevideoa.equalsIgnoreCase(getmpsdcrd) && isInsideFolder("/salsa", namevideoa)){

						dw = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);						
						DownloadManager.Request request = new DownloadManager.Request(
								Uri.parse(newurl));
						// Downloads over Wi-Fi or mobile data but not while roaming. The file goes
						// into the public /salsa folder under the name videoFiles later matches.
						request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
						.setAllowedOverRoaming(false).setTitle(
								namevideoa)
								.setDescription("Downloading StepStudio video..........")
								.setDestinationInExternalPublicDir("/salsa",
										namevideoa);
						enqueue = dw.enqueue(request);
						// Final copy captured by the receiver, because enqueue is overwritten by
						// later requests and the receiver must recognise only its own download.
						final long rowDownload = enqueue;
						pro.setVisibility(View.VISIBLE);
						downloadIcon.setVisibility(View.INVISIBLE);

						// A new receiver is registered for each download started from a row. When
						// that download's ACTION_DOWNLOAD_COMPLETE arrives it unregisters itself and
						// shows the row as saved, or offers the download again if it failed.
						receiver = new BroadcastReceiver() {
							@Override
							public void onReceive(Context context, Intent intent) {

								DownloadManager db = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
								Bundle extras = intent.getExtras();
								// Every registered receiver hears every completion broadcast, so
								// completions of other downloads are ignored here.
								if (extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID) != rowDownload) {
									return;
								}
								// Removed from the list before unregistering, so onDestroy does
								// not try to unregister it a second time.
								receivers.remove(this);
								unregisterReceiver(this);
								DownloadManager.Query q = new DownloadManager.Query();
								q.setFilterById(extras
										.getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
								Cursor c = db.query(q);
								// Stays STATUS_FAILED when the query returns no row, so a removed
								// download counts as failed.
								int status = DownloadManager.STATUS_FAILED;

								if (c.moveToFirst()) {
									status = c.getInt(c
											.getColumnIndex(DownloadManager.COLUMN_STATUS));
								}
								c.close();

								pro.setVisibility(View.INVISIBLE);
								// Success shows the saved icon; anything else brings the download
								// icon back so the user can retry.
								savedIcon.setVisibility(status == DownloadManager.STATUS_SUCCESSFUL ? View.VISIBLE : View.INVISIBLE);
								downloadIcon.setVisibility(status == DownloadManager.STATUS_SUCCESSFUL ? View.INVISIBLE : View.VISIBLE);
							}
						};
						registerReceiver(receiver,
								new IntentFilter(
										DownloadManager.ACTION_DOWNLOAD_COMPLETE));
						receivers.add(receiver);

					}

				}
			});

			img.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Field reused as the match flag, reset on each click before the folder scan.
					anji2 =0;
					String newurl = urlbegineer[position];
					namevideoa = newurl.substring(52);
					newurl = newurl.replace(" ", "%20");
					File rootDir = new File(
							Environment.getExternalStorageDirectory() + "/salsa");
					List<File> videos = videoFiles(rootDir);
					for(int b=0;b<videos.size();b++){


						getmpsdcrd = videos.get(b).getName();
						if(namevideoa.equalsIgnoreCase(getmpsdcrd)){
							anji2=1;
							break;
						}


					}
					// Play the local file if it was downloaded, otherwise stream it
					if(anji2==1){

						// A downloaded video goes to playyoutube with the local file name only;
						// otherwise playvideo gets the row's videotext value.
						Intent i =new Intent(getApplicationContext(),playyoutube.class);
						i.putExtra("url", namevideoa);
						startActivity(i);

					}
					else{
						Intent i =new Intent(getApplicationContext(),playvideo.class);
						i.putExtra("url", youurlbegineer[position]);
						startActivity(i);
					}



				}
			});
			// Same lookup and choice of player as the thumbnail click.
			text.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					anji2 =0;
					String newurl = urlbegineer[position];
					namevideoa = newurl.substring(52);
					newurl = newurl.replace(" ", "%20");
					File rootDir = new File(
							Environment.getExternalStorageDirectory() + "/salsa");
					List<File> videos = videoFiles(rootDir);
					for(int b=0;b<videos.size();b++){


						getmpsdcrd = videos.get(b).getName();
						if(namevideoa.equalsIgnoreCase(getmpsdcrd)){
							anji2=1;

							break;
						}


					}
					if(anji2==1){

						Intent i =new Intent(getApplicationContext(),playyoutube.class);
						i.putExtra("url", namevideoa);
						startActivity(i);

					}
					else{

						Intent i =new Intent(getApplicationContext(),playvideo.class);
						i.putExtra("url", youurlbegineer[position]);
						startActivity(i);
					}

				}
			});

			return row;
		}

	}

	/**
	 * Cached beginner row used offline. It marks rows whose video file exists, shows the thumbnail
	 * saved in salsaimg1, and turns the download button into a no-connection toast.
	 */
	public class myadapterbegof extends BaseAdapter {
		Context con;

		myadapterbegof(Context con) {
			this.con = con;
		}

		@Override
		public int getCount() {
			// Count from the cached list; when it is 0 the cached arrays, possibly null, are never
			// read.
			return namebegARdb.size();
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {

			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.steplistgold, arg2, false);

			ImageView img = (ImageView) row.findViewById(R.id.img);
			TextView text = (TextView) row.findViewById(R.id.text);
			final ImageView downloadIcon = (ImageView)row.findViewById(R.id.shre);
			final ImageView shareIcon = (ImageView)row.findViewById(R.id.down);
			final ImageView savedIcon = (ImageView)row.findViewById(R.id.shre2);
			text.setText(namebegineerdb[position]);
			String nn = imgbegineerdb[position];
			// Same name derivation beginnerr used when it saved the thumbnail, so the lookup in
			// salsaimg1 finds it.
			String n1 =nn.substring(52);
			String newurla = urlbegineerdb[position];
			namevideoa = newurla.substring(52);
			newurla = newurla.replace(" ", "%20");

			File rootDir = new File(
					Environment.getExternalStorageDirectory() + "/salsa");
			List<File> videos = videoFiles(rootDir);
			for(int b=0;b<videos.size();b++){


				getmpsdcrd = videos.get(b).getName();

				// No size check here, unlike myadapter: any same-named file counts as saved, and
				// the loop does not stop at the first match.
				if(namevideoa.equalsIgnoreCase(getmpsdcrd)){
					savedIcon.setVisibility(View.VISIBLE);
					downloadIcon.setVisibility(View.INVISIBLE);

				}
			}

		// Offline: show the thumbnail saved earlier
		File image = new File (Environment.getExternalStorageDirectory()+"/salsaimg1/"+n1);
		// With no saved thumbnail the image keeps its layout default.
		if(image.exists()){
		    img.setImageBitmap(BitmapFactory.decodeFile(image.getAbsolutePath()));
			}


		downloadIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Toast.makeText(getApplicationContext(),"Internet is not coonnected!!!",Toast.LENGTH_LONG).show();
				}
			});

			img.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Same local-or-online choice as myadapter, using the cached URLs.
					anji =0;
					String newurl = urlbegineerdb[position];
					namevideoa = newurl.substring(52);
					newurl = newurl.replace(" ", "%20");
					File rootDir = new File(
							Environment.getExternalStorageDirectory() + "/salsa");
					List<File> videos = videoFiles(rootDir);
					for(int b=0;b<videos.size();b++){


						getmpsdcrd = videos.get(b).getName();
						if(namevideoa.equalsIgnoreCase(getmpsdcrd)){
							anji = 1;
							break;
						}


					}
					if(anji ==1){

						Intent i =new Intent(getApplicationContext(),playyoutube.class);
						i.putExtra("url", namevideoa);
						startActivity(i);

					}
					else{

						Intent i =new Intent(getApplicationContext(),playvideo.class);
						i.putExtra("url", youurlbegineerdb[position]);
						startActivity(i);
					}
				}
			});

			text.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					anji =0;
					String newurl = urlbegineerdb[position];
					namevideoa = newurl.substring(52);
					newurl = newurl.replace(" ", "%20");
					File rootDir = new File(
							Environment.getExternalStorageDirectory() + "/salsa");
					List<File> videos = videoFiles(rootDir);
					for(int b=0;b<videos.size();b++){


						getmpsdcrd = videos.get(b).getName();
						if(namevideoa.equalsIgnoreCase(getmpsdcrd)){
							anji = 1;
							break;
						}


					}
					if(anji ==1){

						Intent i =new Intent(getApplicationContext(),playyoutube.class);
						i.putExtra("url", namevideoa);
						startActivity(i);

					}
					else{
						Intent i =new Intent(getApplicationContext(),playvideo.class);
						i.putExtra("url", youurlbegineerdb[position]);
						startActivity(i);
					}
				}
			});

			return row;
		}

	}

	/**
	 * Online bronze row showing title and thumbnail only; it has no play, share or download
	 * handlers.
	 */
	public class myadapter2 extends BaseAdapter {
		Context con;

		myadapter2(Context con) {
			this.con = con;
		}

		@Override
		public int getCount() {
			return namebroAR.size();
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {

			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.steplist, arg2, false);

			ImageView img = (ImageView) row.findViewById(R.id.img);
			TextView text = (TextView) row.findViewById(R.id.text);

			text.setText(namebronze[position]);

			ImageLoader imgLoader = new ImageLoader(getApplicationContext());
			imgLoader.DisplayImage(imgbronze[position].replace(" ", "%20"), 0, img);


			return row;
		}

	}

	/**
	 * Fetches the silver lessons (subcategory 3); on success onPostExecute binds myadapter3 and
	 * shows the lock overlay.
	 */
	class silver extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			object = "";
			urlsilAR = new ArrayList<String>();
			youurlsilAR = new ArrayList<String>();
			imgsilAR = new ArrayList<String>();
			namesilAR = new ArrayList<String>();

			HttpClient client = new DefaultHttpClient();
			HttpGet silver = new HttpGet(
					"http://videos.example/app/webservices/webservicenew.php?action=getvediolist&category=5&subcategory=3&type=0&deviceid='"+getPhoneDeviceId()+"'");

			try {
				HttpResponse response = client.execute(silver);
				object = EntityUtils.toString(response.getEntity());
				Log.v("????????????/", "oobbbbb" + object);
				JSONArray array = new JSONArray(object);
				// brijusilver is set here in the background as soon as the server returns any
				// items. With an empty array it stays 0, the lists stay empty, and onPostExecute
				// shows the toast.
				if(array.length()>0){
					brijusilver =1;
					for (int i = 0; i < array.length(); i++) {
						try {
							JSONObject entry = array.getJSONObject(i);
							urlsilAR.add(entry.getString("video"));
							youurlsilAR.add(entry.getString("videotext"));
							imgsilAR.add(entry.getString("imgurl"));
							namesilAR.add(entry.getString("title"));

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				// Arrays are built even when empty, so they are never null after a parse that
				// reached this point.
				urlsilver = urlsilAR.toArray(new String[0]);
				imgsilver = imgsilAR.toArray(new String[0]);
				namesilver = namesilAR.toArray(new String[0]);
				youurlsilineer = youurlsilAR.toArray(new String[0]);

			} catch (Exception e) {

				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pro.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pro.setVisibility(View.GONE);
			// Success is judged by the thumbnail list; numsilver then stops the silver tab from
			// fetching again.
			if (imgsilAR.size() > 0) {
				numsilver =1;
				list3.setAdapter(new myadapter3(getApplicationContext()));
				lock.setVisibility(View.VISIBLE);
				lockbck.setVisibility(View.VISIBLE);

			}

			else {
				Toast.makeText(getApplicationContext(),
						"Server is not Responding !!!!",
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Online silver row with title and thumbnail from the silver arrays; it has no click handlers.
	 */
	public class myadapter3 extends BaseAdapter {
		Context con;

		myadapter3(Context con) {
			this.con = con;
		}

		@Override
		public int getCount() {
			return namesilAR.size();
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {

			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.steplistgold, arg2, false);

			ImageView img = (ImageView) row.findViewById(R.id.img);
			TextView text = (TextView) row.findViewById(R.id.text);

			text.setText(namesilver[position]);

			ImageLoader imgLoader = new ImageLoader(first.this);
			imgLoader.DisplayImage(imgsilver[position].replace(" ", "%20"), 0,img);


			return row;
		}

	}

	/**
	 * Fetches the bronze lessons (subcategory 2), in the same way as silver but into the bronze
	 * lists, birjubronze and numbronge.
	 */
	class bronze extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			object = "";
			urlbroAR = new ArrayList<String>();
			youurlbroAR = new ArrayList<String>();
			imgbroAR = new ArrayList<String>();
			namebroAR = new ArrayList<String>();

			HttpClient client = new DefaultHttpClient();
			HttpGet bronze = new HttpGet(
					"http://videos.example/app/webservices/webservicenew.php?action=getvediolist&category=5&subcategory=2&type=0&deviceid='"+getPhoneDeviceId()+"'");

			try {
				HttpResponse response = client.execute(bronze);
				object = EntityUtils.toString(response.getEntity());
				Log.v("????????????/", "oobbbbb" + object);
				JSONArray array = new JSONArray(object);
				if(array.length() > 0){
					birjubronze = 1;
					for (int i = 0; i < array.length(); i++) {
						try {
							JSONObject entry = array.getJSONObject(i);
							urlbroAR.add(entry.getString("video"));
							youurlbroAR.add(entry.getString("videotext"));
							imgbroAR.add(entry.getString("imgurl"));
							namebroAR.add(entry.getString("title"));

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				urlbronze = urlbroAR.toArray(new String[0]);
				imgbronze = imgbroAR.toArray(new String[0]);
				namebronze = namebroAR.toArray(new String[0]);
				youurlbroineer = youurlbroAR.toArray(new String[0]);

			} catch (Exception e) {

				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pro.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pro.setVisibility(View.GONE);
			if (urlbroAR.size() > 0) {

				numbronge =1;
				list2.setAdapter(new myadapter2(getApplicationContext()));
				lock.setVisibility(View.VISIBLE);
				lockbck.setVisibility(View.VISIBLE);

			}

			else {
				Toast.makeText(getApplicationContext(),
						"Server is not Responding !!!!",
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Fetches the gold lessons (subcategory 4), in the same way as silver but into the gold lists,
	 * birjugold and numgold.
	 */
	class gold extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			object = "";
			urlgoldAR = new ArrayList<String>();
			youurlgoldAR = new ArrayList<String>();
			imggoldAR = new ArrayList<String>();
			namegoldAR = new ArrayList<String>();

			HttpClient client = new DefaultHttpClient();
			HttpGet gold = new HttpGet(
					"http://videos.example/app/webservices/webservicenew.php?action=getvediolist&category=5&subcategory=4&type=0&deviceid='"+getPhoneDeviceId()+"'");

			try {
				HttpResponse response = client.execute(gold);
				object = EntityUtils.toString(response.getEntity());
				Log.v("????????????/", "oobbbbb" + object);
				JSONArray array = new JSONArray(object);
				if(array.length()>0){
					birjugold =1;
					for (int i = 0; i < array.length(); i++) {
						try {
							JSONObject entry = array.getJSONObject(i);
							urlgoldAR.add(entry.getString("video"));
							youurlgoldAR.add(entry.getString("videotext"));
							imggoldAR.add(entry.getString("imgurl"));
							namegoldAR.add(entry.getString("title"));

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				urlgold = urlgoldAR.toArray(new String[0]);
				imggold = imggoldAR.toArray(new String[0]);
				namegold = namegoldAR.toArray(new String[0]);
				youurlgoldineer = youurlgoldAR.toArray(new String[0]);

			} catch (Exception e) {

				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pro.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pro.setVisibility(View.GONE);
			if (imggoldAR.size() > 0) {
				numgold =1;
				list4.setAdapter(new myadapter4(getApplicationContext()));
				lock.setVisibility(View.VISIBLE);
				lockbck.setVisibility(View.VISIBLE);
				

			}

			else {
				Toast.makeText(getApplicationContext(),
						"Server is not Responding !!!!",
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Online gold row with title and thumbnail from the gold arrays; it has no click handlers.
	 */
	public class myadapter4 extends BaseAdapter {
		Context con;

		myadapter4(Context con) {
			this.con = con;
		}

		@Override
		public int getCount() {
			return namegoldAR.size();
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {

			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.steplistgold, arg2, false);

			ImageView img = (ImageView) row.findViewById(R.id.img);
			TextView text = (TextView) row.findViewById(R.id.text);

			text.setText(namegold[position]);

			ImageLoader imgLoader = new ImageLoader(first.this);
			imgLoader.DisplayImage(imggold[position].replace(" ", "%20"), 0,img);


			return row;
		}

	}

	/**
	 * Queues a thumbnail download into the public /salsaimg1 folder under videnme, the same name
	 * imageFiles is later matched against.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void download(String img1,String videnme){
		// Returns without queuing when videnme would resolve outside /salsaimg1, for example
		// "../x.jpg".
		if (!isInsideFolder("/salsaimg1", videnme)) {
			return;
		}
		dw = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(img1.replace(" ", "%20")));
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
		.setAllowedOverRoaming(false).setTitle("Downloading StepStudio images")
		.setDescription("Something useful. No, really.")
		.setDestinationInExternalPublicDir("/salsaimg1", videnme);
		enqueue = dw.enqueue(request);
	}

	/**
	 * Resolves both paths canonically and requires the target to lie strictly below the base
	 * folder. "a.mp4" under /salsa passes; "../other/a.mp4" and "." fail, the latter because it
	 * resolves to the base itself and lacks the trailing separator. An IOException also yields
	 * false.
	 */
	private boolean isInsideFolder(String folder, String name) {
		try {
			File base = new File(Environment.getExternalStorageDirectory(), folder).getCanonicalFile();
			File target = new File(base, name).getCanonicalFile();
			return target.getPath().startsWith(base.getPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	// Returns the DownloadManager status of the video download saved at the given path; a failed download's file is deleted.
	@SuppressLint("NewApi")
	public int birjucheck(String pat){
		int nummu=0;
		DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		DownloadManager.Query q=new DownloadManager.Query();
		// No filter is set, so the cursor covers every download this app's DownloadManager knows
		// about.
		Cursor c=dm.query(q);

		while (c.moveToNext()) {
			Boolean isVideo = false;
			try{
				// A record whose media type cannot be read is treated as not being a video.
				isVideo =c.getString(c.getColumnIndex("media_type")).contains("video"); 
				System.out.println("#####isVideo="+isVideo);
			}
			catch(Exception e){
				System.out.println("######Exception"+e);
			}
			if(isVideo){

				// strip the "file://" scheme
				String pathuri = c.getString(c.getColumnIndex("hint")).substring(7);
				System.out.println("#####pathuri="+pathuri);
				System.out.println("######path="+pat);
				if(pathuri.equalsIgnoreCase(pat)){
					System.out.println("####In if true of method.....");
					nummu=c.getInt(c.getColumnIndex("status"));
					System.out.println("%%%%%%%nummu="+nummu);
					if(nummu==DownloadManager.STATUS_FAILED){
						System.out.println("#####When file is failed");
						File failedFile = new File(pathuri);
						failedFile.delete();
					}
					break;
				}
			}
		}
		c.close();
		return nummu;


	}










	/**
	 * Video grid: each cell loads a thumbnail from imgvideo and, on click, plays the youvideo
	 * entry at the same position in playvideo.
	 */
	public class GridViewCustomAdapter extends BaseAdapter {

		public GridViewCustomAdapter() {

		}

		@Override
		public int getCount() {
			return imgvideo.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View row = getLayoutInflater().inflate(R.layout.videoimg, parent , false);
			ImageView imageViewItem = (ImageView)row.findViewById(R.id.imageView);

			imageViewItem.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(), playvideo.class);
					
					i.putExtra("url",youvideo[position]);
					startActivity(i);

				}

			});
			ImageLoader imgLoader = new ImageLoader(getApplicationContext());
			imgLoader.DisplayImage(imgvideo[position], 0, imageViewItem);

			return row;
		}
	}

	/**
	 * Fetches the video clips (subcategory 9, type 1) into thumbnail and play lists, then binds
	 * GridViewCustomAdapter when any arrived.
	 */
	class videoclips extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			object = "";
			imgvideoal = new ArrayList<String>();
			youvideoal = new ArrayList<String>();

			HttpClient client = new DefaultHttpClient();
			HttpGet videoss = new HttpGet(
					"http://videos.example/app/webservices/webservicenew.php?action=getvediolist&category=5&subcategory=9&type=1&deviceid='"+getPhoneDeviceId()+"'");

			try {
				HttpResponse response = client.execute(videoss);
				object = EntityUtils.toString(response.getEntity());
				Log.v("????????????/", "oobbbbb" + object);
				JSONArray array = new JSONArray(object);
				for (int i = 0; i < array.length(); i++) {
					try {
						JSONObject entry = array.getJSONObject(i);
						youvideoal.add(entry.getString("videotext"));
						imgvideoal.add(entry.getString("imgurl"));

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				youvideo = youvideoal.toArray(new String[0]);
				imgvideo = imgvideoal.toArray(new String[0]);

			} catch (Exception e) {

				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pro.setVisibility(View.VISIBLE);
		}

		@Override
		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pro.setVisibility(View.GONE);
			if (imgvideoal.size() > 0) {
				numvideo=1;
				grid.setAdapter(new GridViewCustomAdapter());

			}

			else {
				Toast.makeText(getApplicationContext(),
						"Server is not Responding !!!!",
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Fetches the sharing panel's text and URL; only the first entry is displayed.
	 */
	class content extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			object = "";
			contental = new ArrayList<String>();
			contenturlal = new ArrayList<String>();
			HttpClient client = new DefaultHttpClient();
			HttpGet con = new HttpGet(
					"http://content.example/app/webservices/webservices.php?con=con");

			try {
				HttpResponse response = client.execute(con);
				object = EntityUtils.toString(response.getEntity());
				JSONArray array = new JSONArray(object);
				for (int i = 0; i < array.length(); i++) {
					try {
						JSONObject entry = array.getJSONObject(i);
						contenturlal.add(entry.getString("url"));
						contental.add(entry.getString("content"));

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				contenturl = contenturlal.toArray(new String[0]);
				contentar = contental.toArray(new String[0]);

			} catch (Exception e) {

				e.printStackTrace();
			}

			return null;
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pro.setVisibility(View.VISIBLE);
		}

		@Override
		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			pro.setVisibility(View.GONE);
			if (contenturlal.size() > 0) {
				numcon=1;
				// Only entry 0 is used even when several are returned.
				url.setText(contenturl[0]);
				text.setText(contentar[0]);
			}

			else {
				// Built-in text and URL when the fetch returns nothing; numcon stays 0 so the next
				// share click retries.
				text.setText("Share to the world the Fun of Ballroom and Latin Dancing");
				url.setText("http://www.stepstudio.example");
			}

		}

	}

	/**
	 * Match flags set by the scan loops: anji1 for thumbnails in beginnerr, anji2 for videos in
	 * myadapter, anji for videos in myadapterbegof.
	 */
	int anji1=0;
	int anji2=0;
	int anji;
	/**
	 * Set to 1 by the gold, bronze and silver tasks in their background step once the server
	 * returns items. From then on the matching tab shows its list without fetching or binding the
	 * offline adapter.
	 */
	int birjugold =0;
	int birjubronze=0;
	int brijusilver =0;

	/**
	 * Sends link to the installed app whose package starts with packagePrefix, else opens the
	 * service's web share page webUrl in a browser. MATCH_DEFAULT_ONLY keeps only activities that
	 * accept CATEGORY_DEFAULT, which startActivity needs for an implicit intent; setClassName then
	 * makes the intent explicit.
	 */
	private void shareThroughApp(String packagePrefix, String link, String webUrl) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, link);
		shareIntent.setType("text/plain");
		List<ResolveInfo> resolvedInfoList = getPackageManager().queryIntentActivities(shareIntent,  PackageManager.MATCH_DEFAULT_ONLY);
		for(ResolveInfo resolveInfo: resolvedInfoList){
			// Matches by prefix, so "com.twitter.android" also matches packages that extend that
			// name; the first match is launched.
			if(resolveInfo.activityInfo.packageName.startsWith(packagePrefix)){
				shareIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
				startActivity(shareIntent);
				return;
			}
		}
		// No installed app matched, so the web share page is opened in a browser.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
	}

	/**
	 * Returns TelephonyManager's device id, which every lesson and clip query appends in single
	 * quotes. Reading it requires the READ_PHONE_STATE permission.
	 */
	private String getPhoneDeviceId() {

		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		String deviceId = telephonyManager.getDeviceId();

		return deviceId;
	}



	/**
	 * Drawables for the offline bronze, silver and gold rows, matched with the titles by position.
	 */
	int[] imgsil = { R.drawable.silver4,R.drawable.silver1, R.drawable.silver3,
			R.drawable.silver2, R.drawable.silver4, R.drawable.silver2,
			R.drawable.silver3 };
	int[] imggol = { R.drawable.silver4, R.drawable.silver3, R.drawable.silver2,
			R.drawable.silver1, R.drawable.silver4, R.drawable.silver3 };
	/**
	 * Fixed titles for the offline lists: name for bronze, name3 for silver and name4 for gold.
	 */
	String[] name = { "newyork", "newyork", "newyork", "newyork", "newyork",
			"newyork", "newyork" };
	String[] name2 = { "newyorkBronzzeee", "newyorkBronzzeee",
			"newyorkBronzzeee", "newyorkBronzzeee", "newyorkBronzzeee",
			"newyorkBronzzeee", "newyorkBronzzeee" };

	String[] name3 = { "Reverse Top", "Open Hip Twist", "Rope Spinning",
			"Cross Basic", "Chase", "Silver Routine" };

	String[] name4 = { "Advanced Hip Twist", "Open Hip Twist Spiral",
			"Turkish Towel", "Sweet Heart", "Follow Leader", "Gold Routine" };
	String urllink[] ={"http://media.example/uploads/video/Big_Buck_Bunny.mp4",
			"http://media.example/uploads/video/Big_Buck_Bunny.mp4",
			"http://media.example/uploads/video/Big_Buck_Bunny.mp4"};
	/**
	 * Created by Ade's onPostExecute and cancelled in onDestroy so the banner stops updating.
	 */
	Timer timer;
	TimerTask task;

	/**
	 * Stops the ad banner's timer and unregisters the row receivers whose downloads are still
	 * running, so neither outlives the activity.
	 */
	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		// Receivers whose download already finished have removed themselves, so only pending ones
		// remain here; unregistering one twice would throw IllegalArgumentException.
		for (BroadcastReceiver r : receivers) {
			unregisterReceiver(r);
		}
		receivers.clear();
		super.onDestroy();
	}


}
