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
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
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

public class MakeActivity extends AppCompatActivity {
	
	static final int REQUEST_CODE = 333;
	static final int OLD_REQUEST = 2000;
	
	private Timer _timer = new Timer();
	
	private String ffmaxPath = "";
	private String dgPath = "";
	private String chasPath = "";
	private Intent settingsIntent = new Intent();
	private Intent subscribeIntent = new Intent();
	private SharedPreferences prefs;
	private Uri mainUri;
	private DocumentFile dFile;
	private boolean fromStorage = false;
	private ProgressDialog dejjiDialog;
	private TimerTask deTask;
	private double PermissionNumber;
	private Intent permIntent = new Intent();
	private String uriFor1 = "";
	private String uriFor2 = "";
	private ProgressDialog modProgress;
	private AlertDialog.Builder alertBuilder;
	private TimerTask ffTask;
	private TimerTask timerTask;
	private TimerTask modTask;
	
	private ScrollView vscroll1;
	private LinearLayout linear1;
	private ImageView imageview1;
	private Button button4;
	private Button button1;
	private Button button2;
	private Button button3;
	private LinearLayout linear2;
	private TextView textview1;
	private YouTubePlayerView youtube1;
	
	private static final int new_folder = 43;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.make);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		
		
		if (ContextCompat.checkSelfPermission(this, StringFogImpl.decrypt("")) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, StringFogImpl.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
			initializeLogic();
		}
		else {
			ActivityCompat.requestPermissions(this, new String[] {StringFogImpl.decrypt(""), StringFogImpl.decrypt("")}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(final int _requestCode, final String[] _permissions, final int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		if (_requestCode == 1000) {
			initializeLogic();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		vscroll1 = findViewById(R.id.vscroll1);
		linear1 = findViewById(R.id.linear1);
		imageview1 = findViewById(R.id.imageview1);
		button4 = findViewById(R.id.button4);
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		button3 = findViewById(R.id.button3);
		linear2 = findViewById(R.id.linear2);
		textview1 = findViewById(R.id.textview1);
		youtube1 = findViewById(R.id.youtube1);
		alertBuilder = new AlertDialog.Builder(this);
		
		button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ScaleAnimation anim = new ScaleAnimation(0.9f,1f,0.9f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.7f);
				anim.setDuration(300); 
				anim.setFillAfter(true); 
				button4.startAnimation(anim);
				subscribeIntent.setAction(StringFogImpl.decrypt(""));
				subscribeIntent.setData(Uri.parse(StringFogImpl.decrypt("")));
				startActivity(subscribeIntent);
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ScaleAnimation anim = new ScaleAnimation(0.9f,1f,0.9f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.7f);
				anim.setDuration(300); 
				anim.setFillAfter(true); 
				button1.startAnimation(anim);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					ffmaxPath = StringFogImpl.decrypt("");
					if (checkPermission(pathToRealUri(ffmaxPath))) {
						alertBuilder.setTitle(StringFogImpl.decrypt(""));
						alertBuilder.setMessage(StringFogImpl.decrypt(""));
						alertBuilder.setPositiveButton(StringFogImpl.decrypt(""), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								modProgress = new ProgressDialog(MakeActivity.this);
								modProgress.setTitle(StringFogImpl.decrypt(""));
								modProgress.setMessage(StringFogImpl.decrypt(""));
								modProgress.setCancelable(true);
								modProgress.show();
								modTask = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												_modx();
												modTask.cancel();
												modProgress.dismiss();
											}
										});
									}
								};
								_timer.schedule(modTask, 2500);
							}
						});
						alertBuilder.setNeutralButton(StringFogImpl.decrypt(""), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
							}
						});
						alertBuilder.create().show();
					}
					else {
						askPermission(pathToUri(ffmaxPath));
					}
				}
				else {
					alertBuilder.setTitle(StringFogImpl.decrypt(""));
					alertBuilder.setMessage(StringFogImpl.decrypt(""));
					alertBuilder.setPositiveButton(StringFogImpl.decrypt(""), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
							modProgress = new ProgressDialog(MakeActivity.this);
							modProgress.setTitle(StringFogImpl.decrypt(""));
							modProgress.setMessage(StringFogImpl.decrypt(""));
							modProgress.setCancelable(true);
							modProgress.show();
							modTask = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											_modx();
											modTask.cancel();
											modProgress.dismiss();
										}
									});
								}
							};
							_timer.schedule(modTask, 2500);
						}
					});
					alertBuilder.setNeutralButton(StringFogImpl.decrypt(""), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
							SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
						}
					});
					alertBuilder.create().show();
				}
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ScaleAnimation anim = new ScaleAnimation(0.9f,1f,0.9f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.7f);
				anim.setDuration(300); 
				anim.setFillAfter(true); 
				button2.startAnimation(anim);
				button1.setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					dgPath = StringFogImpl.decrypt("");
					if (checkPermission(pathToRealUri(dgPath))) {
						try {
							String filename = Uri.parse(StringFogImpl.decrypt("")).getLastPathSegment();
							String filepath = StringFogImpl.decrypt("").substring(0, StringFogImpl.decrypt("").lastIndexOf(StringFogImpl.decrypt("")));
							Uri uri = Uri.parse(pathToRealUri(filepath)); DocumentFile docfile = DocumentFile.fromTreeUri(getApplicationContext(), uri);
							
							DocumentFile file = docfile.findFile(filename);
							
							DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file.getUri());
							showMessage(StringFogImpl.decrypt(""));
						}
						catch (FileNotFoundException e) {
							showMessage(StringFogImpl.decrypt(""));
						} catch (Exception e) {
						}
						try {
							String filename = Uri.parse(StringFogImpl.decrypt("")).getLastPathSegment();
							String filepath = StringFogImpl.decrypt("").substring(0, StringFogImpl.decrypt("").lastIndexOf(StringFogImpl.decrypt("")));
							Uri uri = Uri.parse(pathToRealUri(filepath)); DocumentFile docfile = DocumentFile.fromTreeUri(getApplicationContext(), uri);
							
							DocumentFile file = docfile.findFile(filename);
							
							DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file.getUri());
							showMessage(StringFogImpl.decrypt(""));
						}
						catch (FileNotFoundException e) {
							showMessage(StringFogImpl.decrypt(""));
						} catch (Exception e) {
						}
					}
					else {
						askPermission(pathToUri(dgPath));
					}
				}
				else {
					FileUtil.deleteFile(StringFogImpl.decrypt(""));
					FileUtil.deleteFile(StringFogImpl.decrypt(""));
				}
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ScaleAnimation anim = new ScaleAnimation(0.9f,1f,0.9f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.7f);
				anim.setDuration(300); 
				anim.setFillAfter(true); 
				button3.startAnimation(anim);
				settingsIntent.setClass(getApplicationContext(), GurtActivity.class);
				startActivity(settingsIntent);
			}
		});
	}
	
	private void initializeLogic() {
		if (!Settings.canDrawOverlays(this)) {startActivity(new Intent(StringFogImpl.decrypt(""), Uri.parse(StringFogImpl.decrypt("") + getPackageName())));}
		button1.setVisibility(View.GONE);
		button1.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b,int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(20, 0, 0xFF00C853, 0xFF00C853));
		button2.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b,int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(20, 0, 0xFF00C853, 0xFF00C853));
		button3.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b,int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(20, 0, 0xFF00C853, 0xFF00C853));
		button4.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b,int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(20, 0, 0xFF00C853, 0xFFD50000));
		button1.setTypeface(Typeface.createFromAsset(getAssets(), StringFogImpl.decrypt("")), 0);
		button2.setTypeface(Typeface.createFromAsset(getAssets(), StringFogImpl.decrypt("")), 0);
		button3.setTypeface(Typeface.createFromAsset(getAssets(), StringFogImpl.decrypt("")), 0);
		button4.setTypeface(Typeface.createFromAsset(getAssets(), StringFogImpl.decrypt("")), 0);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), StringFogImpl.decrypt("")), 0);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			dgPath = StringFogImpl.decrypt("");
			if (!checkPermission(pathToRealUri(dgPath))) {
				askPermission(pathToUri(dgPath));
			}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			chasPath = StringFogImpl.decrypt("");
			if (!checkPermission(pathToRealUri(chasPath))) {
				askPermission(pathToUri(chasPath));
			}
		}
		youtube1.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
			@Override
			public void onReady(@NonNull YouTubePlayer player) {
				String videoId = StringFogImpl.decrypt("");
				player.cueVideo(videoId, 0);
				getLifecycle().addObserver(youtube1);
			}
		});
	}
	
	public void _save(final String _assetPath, final String _folder, final String _filename) {
		FileUtil.writeFile(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
		try {
			InputStream input = getAssets().open(_assetPath);
			OutputStream ou = new FileOutputStream(_folder.concat(_filename));
			byte[] buff = new byte[1024];
			int len;
			while ((len = input.read(buff)) > 0) {
				ou.write(buff, 0, len);
			}
			ou.flush();
			ou.close();
			input.close();
		} catch (Exception e) {
			SketchwareUtil.showMessage(getApplicationContext(), e.toString());
		}
	}
	
	
	public void _rename(final String _from, final String _to) {
		File from = new File(_from);
		File to = new File(_to);
		from.renameTo(to);
	}
	
	
	public void _create_folder(final String _path) {
		if (!FileUtil.isExistFile(_path)) {
			FileUtil.makeDir(_path);
		}

	}
	
	public void _ffshadow() {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == new_folder) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					if (Uri.decode(uri.toString()).endsWith(StringFogImpl.decrypt(""))) {
						
						SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
						askPermission(uri.toString());
						
					}
					else {
						int takeFlags = permIntent.getFlags();
						takeFlags &= Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
						getContentResolver().takePersistableUriPermission(uri, takeFlags);
					}
				}
			}
		}
		
		if (requestCode == OLD_REQUEST && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			Environment.isExternalStorageManager();
		}
	}
	
	public void RequestPermission_Dialog() {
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
		}
		else {
			ActivityCompat.requestPermissions(this, new String[] {StringFogImpl.decrypt(""), StringFogImpl.decrypt("")}, REQUEST_CODE);
		}
	}
	
	public boolean permission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			return Environment.isExternalStorageManager();
		} else {
			int result = ContextCompat.checkSelfPermission(getApplicationContext(), StringFogImpl.decrypt(""));
			int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), StringFogImpl.decrypt(""));
			return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
		}
	}
	
	public void askPermission(final String _uriString) {
		permIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		                permIntent.setAction(StringFogImpl.decrypt(""));
		                permIntent.putExtra(StringFogImpl.decrypt(""), Uri.parse(_uriString));
		                startActivityForResult(permIntent, new_folder);
	}
	
	public boolean checkPermission(final String _mUri) {
		Uri uri = Uri.parse(_mUri);
		dFile = DocumentFile.fromTreeUri(getApplicationContext(), uri);
		return dFile.canRead() && dFile.canWrite();
	}
	
	public String pathToRealUri(final String _string) {
		uriFor1 = StringFogImpl.decrypt("");
		String string = _string;
		if (string.endsWith(StringFogImpl.decrypt(""))) {
			string = string.substring(0, string.length() - 1);
		}
		if (string.contains(StringFogImpl.decrypt(""))) {
			uriFor2 = string.replace(StringFogImpl.decrypt(""), "").replace(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
			if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals(StringFogImpl.decrypt(""))) {
				uriFor2 = uriFor2.substring(0, uriFor2.length() - 1);
			}
		}
		else {
			if (string.contains(StringFogImpl.decrypt(""))) {
				if (string.contains(StringFogImpl.decrypt(""))) {
					uriFor2 = string.replace(StringFogImpl.decrypt(""), "").replace(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
					if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals(StringFogImpl.decrypt(""))) {
						uriFor2 = uriFor2.substring(0, uriFor2.length() - 1);
					}
				}
			}
		}
		uriFor1 = uriFor1.concat(uriFor2);
		return uriFor1;
	}
	
	public String pathToUri(final String _string) {
		uriFor1 = StringFogImpl.decrypt("");
		String string = _string;
		if (string.endsWith(StringFogImpl.decrypt(""))) {
			string = string.substring(0, string.length() - 1);
		}
		if (string.contains(StringFogImpl.decrypt(""))) {
			uriFor2 = string.replace(StringFogImpl.decrypt(""), "").replace(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
			if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals(StringFogImpl.decrypt(""))) {
				uriFor2 = uriFor2.substring(0, uriFor2.length() - 1);
			}
		}
		else {
			if (string.contains(StringFogImpl.decrypt(""))) {
				if (string.contains(StringFogImpl.decrypt(""))) {
					uriFor2 = string.replace(StringFogImpl.decrypt(""), "").replace(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
					if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals(StringFogImpl.decrypt(""))) {
						uriFor2 = uriFor2.substring(0, uriFor2.length() - 1);
					}
				}
			}
		}
		uriFor1 = uriFor1.concat(uriFor2);
		return uriFor1;
	}
	
	private boolean copyAsset(String assetPath, Uri dst) {
		boolean success = false;
		try {
			ContentResolver resolver = getApplicationContext().getContentResolver();
			InputStream inputStream = getApplicationContext().getAssets().open(assetPath);
			OutputStream out = resolver.openOutputStream(dst);
			byte[] buff = new byte[1024];
			int len;
			while ((len = inputStream.read(buff)) > 0) {
				out.write(buff, 0, len);
			}
			out.flush();
			out.close();
			inputStream.close();
			success = true;
			SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
		} catch (Exception e) {
			FileUtil.writeFile(StringFogImpl.decrypt(""), StringFogImpl.decrypt("")+e.toString());
			SketchwareUtil.showMessage(getApplicationContext(), e.toString());
		}
		return success;
	}
	private void copyAssetFolder(String assetPath, String target) {
		String[] files = null;
		
		AssetManager am = getAssets();
		try {
			files = am.list(assetPath);
		} catch (IOException e) {
			
		}
		ArrayList<String> assetList = new ArrayList<>(Arrays.asList(files));
		
		for(int i = 0; i < assetList.size(); i++){
			try {
				Uri path = Uri.parse(pathToRealUri(target));
				String asset = assetList.get(i);
				DocumentFile docDir = DocumentFile.fromTreeUri(getApplicationContext(), path);
				Uri uri = Uri.parse(path.toString().concat(StringFogImpl.decrypt(""))+asset);
				DocumentFile doc = DocumentFile.fromTreeUri(getApplicationContext(), uri);
				try {
					DocumentFile file = docDir.findFile(asset);
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file.getUri());
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), uri);
				} catch (FileNotFoundException e) {
				} catch (Exception e) {
				}
				Uri fileUri = docDir.createFile(StringFogImpl.decrypt(""),asset).getUri();
				if(!copyAsset(assetPath+StringFogImpl.decrypt("")+asset, fileUri)){
					SketchwareUtil.showMessage(getApplicationContext(),  StringFogImpl.decrypt(""));
					return;
				}
				else {
					if (i >= assetList.size() - 1) {
						SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
					}
				}
			} catch (Exception e){
				
			}
		}
	}
	
	    public boolean copy(File source, String destDir, Context context) {
		Uri path = Uri.parse(pathToRealUri(destDir));
		OutputStream out = null;
		FileInputStream inputStream = null;
		boolean success = true;
		
		DocumentFile docDir = DocumentFile.fromTreeUri(getApplicationContext(), path);
		try {
			DocumentFile file = docDir.findFile(Uri.parse(source.getPath()).getLastPathSegment());
			DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file.getUri());
		} catch (Exception e) {
			e.printStackTrace();
		}
		DocumentFile doc = docDir.createFile(mime(source.toURI().toString()), source.getName());
		if (doc == null) return false;
		
		try {
			inputStream = new FileInputStream(source);
			out = context.getContentResolver().openOutputStream(doc.getUri());
			byte[] buffer = new byte[16384];
			int len;
			while ((len = inputStream.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			success = false;
		} catch (IOException e) {
			e.printStackTrace();
			success = false;
		} finally {
			try {
				if (inputStream != null) inputStream.close();
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
				success = false;
			}
		}
		return success;
	}
	
	    public String mime(String url) {
		    String type = "";
		    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		    if (extension != null) {
			        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			    }
		    return type;
		}
	
	
	public void _modx() {
		if (!Settings.canDrawOverlays(this)) {
			startActivity(new Intent(StringFogImpl.decrypt(""), 
					Uri.parse(StringFogImpl.decrypt("") + getPackageName())));
		} else {
			int LAYOUT_FLAG;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			} else {
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
			}
			final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT,
					
					LAYOUT_FLAG,
					
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
					
					PixelFormat.TRANSPARENT);
			
			final WindowManager wm = (WindowManager) getSystemService(StringFogImpl.decrypt(""));
			
			final LayoutInflater inflater = (LayoutInflater) getSystemService(StringFogImpl.decrypt("")); 
			final View myView = getLayoutInflater().inflate(R.layout.modz, null); 
			
			LinearLayout lllinear1 = myView.findViewById(R.id.linear1);
			lllinear1.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(360, 0x00000000));
			
			// Drag the floating window around the screen
			lllinear1.setOnTouchListener(new View.OnTouchListener() {
				          private int x;
				          private int y;
				          
				          @Override
				          public boolean onTouch(View v, MotionEvent e) {
					              switch (e.getAction()) {
						                  case MotionEvent.ACTION_DOWN:
							                      x = (int) e.getRawX();
							                      y = (int) e.getRawY();
							                      break;
						                  case MotionEvent.ACTION_MOVE:
							                      int newX = (int) e.getRawX();
							                      int newY = (int) e.getRawY();
							                      int dx = newX - x;
							                      int dy = newY - y;
							                      x = newX;
							                      y = newY;
							                      params.x += dx;
							                      params.y += dy;
							                      wm.updateViewLayout(myView, params);
							                      break;
						              }
					              return false;
					          }
				      });
			
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.x = 0;
			params.y = 0;
			LinearLayout lllinear2 = myView.findViewById(R.id.linear2);
			lllinear2.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xFF000000));
			LinearLayout lllinear11 = myView.findViewById(R.id.linear11);
			lllinear11.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(2, 0x00000000));
			LinearLayout lllinear3 = myView.findViewById(R.id.linear3);
			lllinear3.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xFF212121));
			LinearLayout lllinear5 = myView.findViewById(R.id.linear5);
			lllinear5.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xFF212121));
			LinearLayout lllinear7button = myView.findViewById(R.id.linear7button);
			lllinear7button.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(0, 0x00000000));
			LinearLayout lllinear11switch = myView.findViewById(R.id.linear11switch);
			lllinear11switch.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(0, 0x00000000));
			LinearLayout lllinear8txt1 = myView.findViewById(R.id.linear8txt1);
			lllinear8txt1.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(2, 0x00000000));
			LinearLayout lllinear12txt2 = myView.findViewById(R.id.linear12txt2);
			lllinear12txt2.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(2, 0x00000000));
			LinearLayout lllinear9txt3 = myView.findViewById(R.id.linear9txt3);
			lllinear9txt3.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(0, 0x00000000));
			LinearLayout lllinear12Switch = myView.findViewById(R.id.linear12Switch);
			lllinear12Switch.setBackground(new GradientDrawable(){ public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(0, 0x00000000));
			
			
			lllinear2.setVisibility(View.GONE);
			lllinear11.setVisibility(View.VISIBLE);
			lllinear7button.setVisibility(View.VISIBLE);
			lllinear11switch.setVisibility(View.GONE);
			lllinear12txt2.setVisibility(View.GONE);
			lllinear8txt1.setVisibility(View.GONE);
			lllinear12Switch.setVisibility(View.GONE);
			lllinear9txt3.setVisibility(View.GONE);
			
			LinearLayout llmain = myView.findViewById(R.id.linear1);
			llmain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					lllinear11.setVisibility(View.GONE);
					lllinear2.setVisibility(View.VISIBLE);
				}
			});
			
			ImageView ivclose = myView.findViewById(R.id.imageview2);
			ivclose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						chasPath = StringFogImpl.decrypt("");
						if (checkPermission(pathToRealUri(chasPath))) {
							try {
								String filename = Uri.parse(StringFogImpl.decrypt("")).getLastPathSegment();
								String filepath = StringFogImpl.decrypt("").substring(0, StringFogImpl.decrypt("").lastIndexOf(StringFogImpl.decrypt("")));
								Uri uri = Uri.parse(pathToRealUri(filepath)); DocumentFile docfile = DocumentFile.fromTreeUri(getApplicationContext(), uri);
								
								DocumentFile file = docfile.findFile(filename);
								
								DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file.getUri());
								showMessage(StringFogImpl.decrypt(""));
							}
							catch (FileNotFoundException e) {
								showMessage(StringFogImpl.decrypt(""));
							} catch (Exception e) {
							}
						}
						else {
							askPermission(pathToUri(chasPath));
						}
					}
					else {
						FileUtil.deleteFile(StringFogImpl.decrypt(""));
					}
					SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
					wm.removeView(myView);
					
				}
			});
			
			
			final Button btnffmpeg = myView.findViewById(R.id.button2);
			btnffmpeg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_openapp(StringFogImpl.decrypt(""));
					lllinear7button.setVisibility(View.GONE);
					lllinear9txt3.setVisibility(View.GONE);
					lllinear11switch.setVisibility(View.VISIBLE);
					lllinear8txt1.setVisibility(View.VISIBLE);
				}
			});
			
			
			final Button btnclose = myView.findViewById(R.id.button1);
			btnclose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					lllinear2.setVisibility(View.GONE);
					lllinear11.setVisibility(View.VISIBLE);
				}
			});
			
			
			final Switch switch1 = myView.findViewById(R.id.switch1);
			switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
					if (_isChecked) {
						lllinear12txt2.setVisibility(View.VISIBLE);
						lllinear12Switch.setVisibility(View.VISIBLE);
						lllinear8txt1.setVisibility(View.GONE);
						lllinear9txt3.setVisibility(View.GONE);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							ffmaxPath = StringFogImpl.decrypt("");
							if (checkPermission(pathToRealUri(ffmaxPath))) {
								copyAssetFolder(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
							} else {
								askPermission(pathToUri(ffmaxPath));
							}
						}
						else {
							_save(StringFogImpl.decrypt(""),StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
							SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
						}
					}
				}
			});
			
			
			final Switch switch2 = myView.findViewById(R.id.switch2);
			switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
					if (_isChecked) {
						lllinear9txt3.setVisibility(View.GONE);
						lllinear12txt2.setVisibility(View.GONE);
						lllinear8txt1.setVisibility(View.GONE);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							ffmaxPath = StringFogImpl.decrypt("");
							if (checkPermission(pathToRealUri(ffmaxPath))) {
								copyAssetFolder(StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
							} else {
								askPermission(pathToUri(ffmaxPath));
							}
						}
						else {
							_save(StringFogImpl.decrypt(""),StringFogImpl.decrypt(""), StringFogImpl.decrypt(""));
							SketchwareUtil.showMessage(getApplicationContext(), StringFogImpl.decrypt(""));
						}
					}
				}
			});
			
			wm.addView(myView, params);
			
		}
	}
	
	
	public void _openapp(final String _packageName) {
		Intent launch = getPackageManager().getLaunchIntentForPackage(_packageName);
		if (launch != null) {
			startActivity(launch);
		}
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
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
