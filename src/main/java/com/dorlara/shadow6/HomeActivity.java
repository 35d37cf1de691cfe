/*
 * Runs the home screen: it shows an embedded YouTube video and styled buttons, and gates setup on
 * two runtime permissions and, on Android 11 and later, on folder access the user grants through
 * the system folder picker. Control flows from onCreate through initialize, which binds views and
 * click listeners, to either initializeLogic or a permission request whose result leads back to
 * initializeLogic. initializeLogic turns a stored path into a tree URI with pathToRealUri, tests
 * it with checkPermission and, when access is missing, calls askPermission, whose result
 * onActivityResult turns into a persisted grant. The copy helpers then write bundled assets into a
 * file path or a granted document tree. treeIntent, dFile, uriFor1 and uriFor2 are shared mutable
 * state reused across these calls.
 */
package com.dorlara.shadow6;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.github.megatronking.stringfog.xor.StringFogImpl;
import com.google.firebase.FirebaseApp;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	private TimerTask timerTask;
	
	private double PermissionNumber;
	private String assetFilename = "";
	private String assetSavePath = "";
	private String shadowop = "";
	/**
	 * Set by _ChackInstallation: checkPackage is the package tested for installation,
	 * launchPackage the one launched when that test passes.
	 */
	private String checkPackage = "";
	private String launchPackage = "";
	private String ffmaxpath = "";
	
	private Intent forkIntent = new Intent();
	private Intent subsIntent = new Intent();
	private Uri fileUri;
	private boolean fromStorage = false;
	/**
	 * Request code for the folder picker started by askPermission; onActivityResult matches on it.
	 */
	private static final int new_folder = 43;
	/**
	 * Used by RequestPermission_Dialog below Android 11; onRequestPermissionsResult reacts only to
	 * code 1000, so results carrying this code trigger nothing there.
	 */
	static final int REQUEST_CODE = 333;
	/**
	 * Reused by every askPermission call, and addFlags keeps earlier flags; onActivityResult reads
	 * these same flags back to decide which URI permissions to persist.
	 */
	private Intent treeIntent = new Intent();
	private DocumentFile dFile;
	/**
	 * Scratch buffers shared by pathToRealUri and pathToUri; uriFor1 holds the prefix plus result,
	 * uriFor2 the converted path part.
	 */
	private String uriFor1 = "";
	private String uriFor2 = "";
	/**
	 * Request code for the all-files-access settings screen opened by RequestPermission_Dialog.
	 */
	static final int OLD_REQUEST = 2000;
	
	private SharedPreferences prefs;
	private LinearLayout linear1;
	private ScrollView vscroll1;
	private LinearLayout linear7;
	private YouTubePlayerView youtube1;
	private TextView subsformore;
	private TextView textview5;
	private TextView path1;
	private Button button1;
	private ImageView imageview2;
	private TextView textview6;
	private Button button3;
	
	private AlertDialog.Builder dialog;
	private AlertDialog.Builder choiceDialog;
	private ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.home);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Setup runs at once only when neither permission is denied; otherwise both are requested
		// together under code 1000.
		if (ContextCompat.checkSelfPermission(this, StringFogImpl.decrypt("")) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, StringFogImpl.decrypt("")) != PackageManager.PERMISSION_DENIED) {
			initializeLogic();
		}
		else {
			ActivityCompat.requestPermissions(this, new String[] {StringFogImpl.decrypt(""), StringFogImpl.decrypt("")}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		// _grantResults is not read, so initializeLogic runs after the permission prompt whatever
		// the user chose.
		if (_requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Runs before any permission check, so views and listeners exist even while the permission
	 * prompt is showing.
	 */
	private void initialize(Bundle _savedInstanceState) {
		vscroll1 = findViewById(R.id.vscroll1);
		linear1 = findViewById(R.id.linear1);
		youtube1 = findViewById(R.id.youtube1);
		textview5 = findViewById(R.id.textview5);
		button1 = findViewById(R.id.button1);
		path1 = findViewById(R.id.path1);
		subsformore = findViewById(R.id.subsformore);
		linear7 = findViewById(R.id.linear7);
		button3 = findViewById(R.id.button3);
		imageview2 = findViewById(R.id.imageview2);
		textview6 = findViewById(R.id.textview6);
		dialog = new AlertDialog.Builder(this);
		choiceDialog = new AlertDialog.Builder(this);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Grows the view from 90% to 100% around a pivot at half its width and 70% of its
				// height over 300 ms; setFillAfter keeps the final full size after the animation
				// ends.
				ScaleAnimation scale = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				button1.startAnimation(scale);
				subsIntent.setAction(StringFogImpl.decrypt(""));
				subsIntent.setData(Uri.parse(StringFogImpl.decrypt("")));
				startActivity(subsIntent);
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ScaleAnimation scale = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				button3.startAnimation(scale);
				// getLaunchIntentForPackage returns null when the package is not installed or has
				// no launcher activity, so the click then does nothing.
				Intent intent = getPackageManager().getLaunchIntentForPackage(StringFogImpl.decrypt(""));
				if (intent != null) {
					startActivity(intent);
				}
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ScaleAnimation scale = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				imageview2.startAnimation(scale);
				// The builder is shared across clicks; each click sets the title and both buttons
				// again before create, replacing the previous values.
				choiceDialog.setTitle(StringFogImpl.decrypt(""));
				choiceDialog.setPositiveButton(StringFogImpl.decrypt(""), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						// Arguments are, in order, the package to test, the package to launch, the
						// asset name, the save directory and the file name.
						_ChackInstallation(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""), StringFogImpl.decrypt(""), StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
					}
				});
				choiceDialog.setNeutralButton(StringFogImpl.decrypt(""), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						forkIntent.setAction(StringFogImpl.decrypt(""));
						forkIntent.setData(Uri.parse(StringFogImpl.decrypt("")));
						startActivity(forkIntent);
					}
				});
				choiceDialog.create().show();
			}
		});
	}
	
	private void initializeLogic() {
		// From Android 11 the target folder is reached through a document tree: the grant is
		// tested against the tree URI form of the path, and the picker is opened at the plain URI
		// form when the grant is missing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			ffmaxpath = StringFogImpl.decrypt("");
			if (!checkPermission(pathToRealUri(ffmaxpath))) {
				askPermission(pathToUri(ffmaxpath));
			}
		}
		// Shown on every call to initializeLogic; the positive button only closes the dialog.
		dialog.setTitle(StringFogImpl.decrypt(""));
		dialog.setMessage(StringFogImpl.decrypt(""));
		dialog.setPositiveButton(StringFogImpl.decrypt(""), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		dialog.create().show();
		// cueVideo loads the video at 0 seconds without playing it; the player view joins the
		// activity lifecycle only after the player reports ready.
		youtube1.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
			@Override
			public void onReady(@NonNull YouTubePlayer youTubePlayer) {
				String videoId = StringFogImpl.decrypt("");
				youTubePlayer.cueVideo(videoId, 0);
				
				getLifecycle().addObserver(youtube1);
			}
		});
		// Anonymous subclass so that radius, stroke and fill can be set in one chained expression:
		// 20 px corners, a stroke of width 0 (nothing drawn) and an opaque fill colour.
		button1.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b, int c, int d) {
				this.setCornerRadius(a);
				this.setStroke(b, c);
				this.setColor(d);
				return this;
			}
		}.getIns(20, 0, 0xFFFFFFFF, 0xFFD50000));
		button3.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b, int c, int d) {
				this.setCornerRadius(a);
				this.setStroke(b, c);
				this.setColor(d);
				return this;
			}
		}.getIns(20, 0, 0xFFFFFFFF, 0xFF00C853));
		// The second argument is the style: 1 is Typeface.BOLD and 0 is Typeface.NORMAL.
		button1.setTypeface(Typeface.createFromAsset(getAssets(), StringFogImpl.decrypt("")), 1);
		button3.setTypeface(Typeface.createFromAsset(getAssets(), StringFogImpl.decrypt("")), 0);
		textview5.setTypeface(Typeface.createFromAsset(getAssets(), StringFogImpl.decrypt("")), 1);
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), StringFogImpl.decrypt("")), 1);
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), StringFogImpl.decrypt("")), 1);
	}
	
	/**
	 * Copies one asset to _savePath + _file by plain concatenation, so _savePath needs its
	 * trailing separator; any exception is shown as a toast.
	 */
	public void _save(final String _assetfilename, final String _savePath, final String _file) {
		FileUtil.writeFile(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
		try {
			InputStream inputStream = getAssets().open(_assetfilename);
			OutputStream outputStream = new FileOutputStream(_savePath + _file);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream; the > 0 test also ends the loop on a zero-length
			// read.
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer,0,length);
			}
			outputStream.flush(); outputStream.close(); inputStream.close();
		} catch (Exception e) {
			SketchwareUtil.showMessage(getApplicationContext(), e.toString());
		}
	}
	
	
	public void _shadowfacelite() {
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		switch (_requestCode) {
			case new_folder:
			// Result of the folder picker opened by askPermission; a cancelled picker or missing
			// data is ignored.
			if (_resultCode == RESULT_OK && _data != null) {
				Uri _uri = _data.getData();
				// A chosen URI whose decoded form ends with the encrypted suffix gets a message
				// and the picker opened again at that URI; any other choice is persisted.
				if (Uri.decode(_uri.toString()).endsWith(StringFogImpl.decrypt(""))) {
					SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
					askPermission(_uri.toString());
				}
				else {
					// Keeps only the read and write bits from the flags askPermission put on
					// treeIntent, so the persisted grant covers reading and writing the chosen
					// tree.
					final int takeFlags = treeIntent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					getContentResolver().takePersistableUriPermission(_uri, takeFlags);
				}
			}
			break;
			case OLD_REQUEST:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				Environment.isExternalStorageManager();
			}
			break;
			default:
			break;
		}
	}
	
	/**
	 * From Android 11 opens the all-files-access settings screen for this package, falling back to
	 * a general intent if the first launch throws; earlier versions request two runtime
	 * permissions instead.
	 */
	public void RequestPermission_Dialog()  {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			try {
				Intent intent = new Intent(StringFogImpl.decrypt(""));
				intent.addCategory(StringFogImpl.decrypt(""));
				intent.setData(Uri.parse(String.format(StringFogImpl.decrypt(""), getApplicationContext().getPackageName())));
				startActivityForResult(intent, OLD_REQUEST);
			} catch (Exception e) {
				Intent intent = new Intent();
				intent.setAction(StringFogImpl.decrypt(""));
				startActivityForResult(intent, OLD_REQUEST);
			}
		} else {
			ActivityCompat.requestPermissions(this, new String[]{StringFogImpl.decrypt(""), StringFogImpl.decrypt("")}, REQUEST_CODE);
		}
	}
	
	/**
	 * From Android 11 reports all-files access; below that, true only when both runtime
	 * permissions are granted.
	 */
	public boolean permission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			return Environment.isExternalStorageManager();
		} else {
			int result = ContextCompat.checkSelfPermission(getApplicationContext(), StringFogImpl.decrypt(""));
			int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), StringFogImpl.decrypt(""));
			return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
		}
	}
	/**
	 * Flags, action and the initial-location extra all go onto the shared treeIntent; the result
	 * arrives in onActivityResult under new_folder.
	 */
	public void askPermission(String string) {
		treeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		treeIntent.setAction(StringFogImpl.decrypt(""));
		treeIntent.putExtra(StringFogImpl.decrypt(""), Uri.parse(string));
		startActivityForResult(treeIntent, new_folder);
	}
	/**
	 * Keeps the DocumentFile in dFile and returns true only when the tree is both readable and
	 * writable.
	 */
	public boolean checkPermission(String folderPath) {
		Uri _uri = Uri.parse(folderPath);
		dFile = DocumentFile.fromTreeUri(getApplicationContext(), _uri);
		return (dFile.canRead() && dFile.canWrite());
	}
	/**
	 * Starts from an encrypted prefix, drops one trailing character if it matches, then in the
	 * matching branch removes one substring, replaces another and drops one more trailing match;
	 * the result is the prefix followed by uriFor2.
	 */
	public String pathToRealUri(String path) {
		uriFor1 = StringFogImpl.decrypt("");
		if (path.endsWith(StringFogImpl.decrypt(""))) {
			path = path.substring(0, path.length() - 1);
		}
		if (path.contains(StringFogImpl.decrypt(""))) {
			uriFor2 = path.replace(StringFogImpl.decrypt(""), "").replace(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
			// Reads the last character, so uriFor2 must be non-empty at this point.
			if (uriFor2.substring(uriFor2.length() -1, uriFor2.length()).equals(StringFogImpl.decrypt(""))) {
				uriFor2= uriFor2.substring(0, uriFor2.length() -1);
			}
		}
		else if (path.contains(StringFogImpl.decrypt(""))) {
			if (path.contains(StringFogImpl.decrypt(""))) {
				uriFor2 = path.replace(StringFogImpl.decrypt(""), "").replace(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
				if (uriFor2.substring(uriFor2.length() -1, uriFor2.length()).equals(StringFogImpl.decrypt(""))) {
					uriFor2= uriFor2.substring(0, uriFor2.length() -1);
				}
			}
		}
		uriFor1 += uriFor2;
		return uriFor1;
	}
	/**
	 * Takes the same steps as pathToRealUri with its own encrypted constants; initializeLogic
	 * passes its result to askPermission as the picker's starting location.
	 */
	public String pathToUri(String path) {
		uriFor1 = StringFogImpl.decrypt("");
		if (path.endsWith(StringFogImpl.decrypt(""))) {
			path = path.substring(0, path.length() - 1);
		}
		if (path.contains(StringFogImpl.decrypt(""))) {
			uriFor2 = path.replace(StringFogImpl.decrypt(""), "").replace(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
			if (uriFor2.substring(uriFor2.length() -1, uriFor2.length()).equals(StringFogImpl.decrypt(""))) {
				uriFor2= uriFor2.substring(0, uriFor2.length() -1);
			}
		}
		else if (path.contains(StringFogImpl.decrypt(""))) {
			if (path.contains(StringFogImpl.decrypt(""))) {
				uriFor2 = path.replace(StringFogImpl.decrypt(""), "").replace(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
				if (uriFor2.substring(uriFor2.length() -1, uriFor2.length()).equals(StringFogImpl.decrypt(""))) {
					uriFor2= uriFor2.substring(0, uriFor2.length() -1);
				}
			}
		}
		uriFor1 += uriFor2;
		return uriFor1;
	}
	
	/**
	 * Streams an asset into a content URI through the ContentResolver in 1 KB chunks; it returns
	 * true after a full copy, while on any exception it appends the error to a file, shows it, and
	 * returns false.
	 */
	private boolean copyAsset(String filename, Uri fileUri) {
		try {
			ContentResolver resolver = getApplicationContext().getContentResolver();
			
			InputStream input = getApplicationContext().getAssets().open(filename);
			OutputStream output = resolver.openOutputStream(fileUri);
			
			byte[] buffer = new byte[1024];
			int length;
			while((length = input.read(buffer))>0){
				output.write(buffer, 0, length);
			}
			output.flush(); output.close(); input.close();
			SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
			return true;
		}catch (Exception e) {
			
			FileUtil.writeFile(StringFogImpl.decrypt(""), StringFogImpl.decrypt("") + e.toString());
			SketchwareUtil.showMessage(getApplicationContext(), e.toString());
			return false;
		}
	}
	
	/**
	 * Copies every entry of an asset directory into a granted document tree, replacing any
	 * document with the same name.
	 */
	private void copyAssetFolder(String targetPath, String folderPath) {
		
		AssetManager assets = this.getAssets();
		String[] files = null;
		try {
			files = assets.list(targetPath);
		} catch (IOException e) {
			
		}
		ArrayList<String> _tempFiles = new ArrayList<String>(Arrays.asList(files));
		for(int i=0; i<_tempFiles.size(); i++) {
			try { Uri folderUri = Uri.parse(pathToRealUri(folderPath));
				String fileName = _tempFiles.get(i);
				
				DocumentFile folder = DocumentFile.fromTreeUri(getApplicationContext(), folderUri);
				
				// Builds a child URI by appending the name to the tree URI with an encrypted
				// separator, used only for the second delete attempt.
				Uri fileUri = Uri.parse(folderUri.toString()+ StringFogImpl.decrypt("") + fileName);
				DocumentFile fileDocument = DocumentFile.fromTreeUri(getApplicationContext(), fileUri);
				
				try {
					// When no document has that name, findFile returns null and the call throws;
					// both catches swallow this so a missing old file does not stop the copy.
					DocumentFile documentFile = folder.findFile(fileName);
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), documentFile.getUri());
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), fileUri);
				} catch (FileNotFoundException e) {
				} catch (Exception e) {
				}
				
				
				// Creates the new document with an encrypted MIME type and the asset's own name; a
				// null result throws and skips only this entry.
				Uri newFile = folder.createFile(StringFogImpl.decrypt(""), fileName).getUri();
				
				boolean isCopy = copyAsset(targetPath + StringFogImpl.decrypt("") + fileName, newFile);
				
				// The first failed copy shows a message and ends the whole loop, leaving later
				// assets uncopied.
				if (!isCopy) {
					SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
					return;
				}
				
				// True only for the last entry, so the completion message appears once after the
				// final copy.
				if (i >= _tempFiles.size() - 1) SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
			}catch (Exception e) {
			}
		}
	}
	
	
	/**
	 * Replaces a document in the granted folder with a copy of a local file; it returns false when
	 * the new document cannot be created or any read, write or close fails.
	 */
	public boolean copy(File file, String folderPath, Context context) {
		DocumentFile takeFolder = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(pathToRealUri(folderPath)));
		try {
			// The old document is matched by the file path's last segment; a lookup or delete
			// failure is only logged, and creation still proceeds.
			DocumentFile documentFile = takeFolder.findFile(Uri.parse(file.getPath()).getLastPathSegment());
			DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), documentFile.getUri());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		DocumentFile newTakeFile = takeFolder.createFile(mime(file.toURI().toString()), file.getName());
		if (newTakeFile == null) return false;
		
		
		InputStream is = null;
		OutputStream os = null;
		try {
			is = new FileInputStream(file);
			os = context.getContentResolver().openOutputStream(newTakeFile.getUri());
			
			// Reads in 16 KB chunks until read returns -1.
			byte[] buffer = new byte[1024 * 16];
			
			int read;
			while ((read = is.read(buffer)) != -1) {
				os.write(buffer, 0, read);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		finally {
			try {
				if (is != null) is.close();
				if (os != null) os.close();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}
	/**
	 * Maps a URL's extension to a MIME type; for example, ending in .png gives extension png and
	 * then image/png. getMimeTypeFromExtension returns null for an unknown extension.
	 */
	public String mime (String mdUrl) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(mdUrl);
		if (extension != null){
			return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		return "";
	}
	
	
	/**
	 * When the checked package is installed, the launch package is started if it has a launch
	 * intent; otherwise an asset is written to _SavePath + _FileName, with a toast on failure and
	 * a success message after a full copy.
	 */
	public void _ChackInstallation(final String _PackageNamee, final String _IntentName, final String _AssetName, final String _SavePath, final String _FileName) {
		checkPackage = _PackageNamee;
		launchPackage = _IntentName;
		if (appInstalledOrNot(checkPackage)) {
			Intent launch = getPackageManager().getLaunchIntentForPackage(launchPackage);
			if (launch != null) {
				startActivity(launch);
			}
		}
		else {
			try {
				InputStream inputStream = getAssets().open(_AssetName);
				OutputStream outputStream = new FileOutputStream(_SavePath + _FileName);
				byte[] buffer = new byte[1024];
				int length;
				while ((length = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer,0,length);
				}
				outputStream.flush(); outputStream.close(); inputStream.close();
			} catch (Exception e) {
				SketchwareUtil.showMessage(getApplicationContext(), e.toString());
				return;
			}
			SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
		}
	}
	
	
	/**
	 * getPackageInfo throws NameNotFoundException for a package it cannot find, including, from
	 * Android 11, one hidden from this app by package visibility rules, so that case reports
	 * false.
	 */
	private boolean appInstalledOrNot(String uri) {
		PackageManager pm = getPackageManager();
		boolean app_installed;
		try {
			pm.getPackageInfo(uri,PackageManager.GET_ACTIVITIES);
			app_installed = true;
		}
		catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The array can hold entries that are now unchecked with the value false, which the
		// valueAt test filters out.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels; at density 2.0, 16 dp gives 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
