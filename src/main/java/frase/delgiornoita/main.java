package frase.delgiornoita;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.gifdecoder.GifDecoder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SaxParser;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import b4a.util.BClipboard;

import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

/**
 * Implements B4AActivity so the framework can hand menu items to addMenuItem and dispatch events
 * to this screen.
 */
public class main extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing; the next onCreate finishes it, and
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Stays true until the first activity_create has been raised in this process, and is passed to
     * that handler as its first-time flag.
     */
    static boolean isFirst = true;
	/**
	 * Set in onCreate and onResume and cleared in onPause, so null means no instance of this
	 * screen is in the foreground.
	 */
	public static main mostCurrent;
	/**
	 * Lets WaitForLayout call afterFirstLayout at most once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
    /**
     * Set before the process-global initialisers run, so they run only once per process even if
     * one of them throws.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Created by the first onCreate in the process and reused by every later instance.
	 */
	public static BA processBA;
    /**
     * Caches the subExists lookup on the first key press so it is not repeated on each key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// First instance in this process: builds the process BA, loads the handler subs from this
		// class, and records the display density used for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "frase.delgiornoita", "frase.delgiornoita.main");
			
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finishes an earlier one that paused without finishing, so two
			// copies of this screen do not coexist.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the previous activity BA so nothing dispatches to the old views before the new BA
        // exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper receives wl. When it returns true, polling for the layout starts here after 5
        // ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a width, then pins its measured size
	 * and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if layout was already handled for this creation, or if the activity paused
			// (mostCurrent null) before it was measured.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the view yet, so the check is retried
			// shortly.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the measured height and width into the layout params so the root keeps these
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and wrapper, initialises globals, and raises activity_create
	 * followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "frase.delgiornoita", "frase.delgiornoita.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first receives SHELL (only on the first creation) and CREATE
        // with the context objects, and the activity wrapper is reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "frase.delgiornoita.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process and _globals on every creation, both before
        // activity_create, so the handlers find initialised wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event has been raised, so the first handler sees true.
		isFirst = false;
		// activity_create can lead to a pause that clears mostCurrent; resuming is skipped in that
		// case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection because the method is absent below API 11; it rebuilds
				// the menu so items added in activity_create appear.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room, which
                    // also needs API 11 and reflection.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased, so clicking raises "<name>_click"; for example
			// OpenMenu becomes openmenu_click, handled by _openmenu_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a matching handler exists, passing whether the window gained focus.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class; _buildpanels passes it to each clfrase so the panels can reach this
     * module.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    if (new HandleKeyDelayed().runDirectly(keyCode))
				    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs the activity_keypress handler, either from a posted message (field kc) or directly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A handler that returns true, or returns nothing, consumes the key. A false result
            // for Back finishes the activity here, because the posted path has already consumed
            // the key event. For example, _activity_keypress returns false for Back when the
            // search panel is hidden, so the screen closes.
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
         if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it and not the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when layout never completed (_activity still null) or when a newer instance is
        // already current.
        if (_activity == null || this != mostCurrent)
            return;
		// Dismisses any open message box so it does not outlive the paused activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is only paused is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
    	// Cleared so the next onCreate does not try to finish a destroyed instance.
    	previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        // Making this current again lets the ResumeMessage check pass.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance that posted it is still current when the message
     * runs. The weak reference keeps a pending message from holding a finished activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    // Checked again after logging, before the event is raised.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first and to hooks second; hooks receive only the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals and recreates the per-activity wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, carrying the permission name and
        // whether grantResults at the same index equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * True from onCreate or onResume until the next onPause.
 */
public static boolean isAnyActivityVisible() {
    return mostCurrent != null;
}

public static SaxParser _parser = null;
public static OkHttpClientWrapper _httpclient = null;
public static OkHttpClientWrapper.OkHttpRequest _httprequest = null;
public static Timer _loadingtimer = null;
/**
 * Feed address; _process_globals sets it, and the startup and reset requests use it.
 */
public static String _rssurl = "";
/**
 * Prefix for searches; _btnricerca_click appends the URL-encoded key.
 */
public static String _searchurl = "";
public static SQL _database = null;
public static Timer _animationtimer = null;
/**
 * _getrss_streamfinish sets the current panel to one less than this and then slides forward once.
 */
public static int _startpanel = 0;
public static Timer _giftimer = null;
public static String _itemtitle = "";
public static String _itemlink = "";
public static String _itemdate = "";
public static String _itemdescription = "";
public static String _itemimage = "";
/**
 * Counts 300 ms ticks of the loading timer; tick 0 starts the GIF and tick 30 ends the loading
 * screen.
 */
public static int _loadticks = 0;
public static int _pendingindex = 0;
public static int _pendingcount = 0;
public static int _pendinglimit = 0;
public static String _pendingtext = "";
public static float _touchdownx = 0f;
public static float _touchdowny = 0f;
public static float _touchmovex = 0f;
/**
 * Slide duration in milliseconds: 800 from _globals, halved during _goto_panel jumps.
 */
public static int _animationduration = 0;
public static boolean _islargescreen = false;
public static int _sdkversion = 0;
/**
 * Banner height in pixels, derived from screen size and orientation in _activity_create.
 */
public static int _adheight = 0;
public static int _screensize = 0;
/**
 * Space in pixels kept free at the bottom of each panel for the banner; it is 0 when no banner is
 * shown.
 */
public static int _bottomoffset = 0;
/**
 * Number of feed items appended to _rssdata by the parser.
 */
public static int _itemcount = 0;
/**
 * All items in one string: fields joined by " 9090 " and items by " 8888 ".
 */
public static String _rssdata = "";
/**
 * Always one more than the number of panels built in _buildpanels.
 */
public static int _panelcount = 0;
public static int _swipecount = 0;
public static int _gifframecounter = 0;
/**
 * Drawn at random from 7 to 10 on the first slide end that finds it 0; when _swipecount reaches
 * it, the count restarts.
 */
public static int _adswipethreshold = 0;
public Common __c = null;
public customlistview _customlistview = null;
public AdViewWrapper _adview = null;
public ImageViewWrapper _imgloading = null;
public PanelWrapper _ploading = null;
public PanelWrapper _rootpanel = null;
public ImageViewWrapper _placeholderimage = null;
public LabelWrapper _titlelabel = null;
public slidingpanels._slidingdata _slidingdata = null;
public ImageViewWrapper _imgsinistra = null;
public ImageViewWrapper _imgdestra = null;
public PanelWrapper[] _panels = null;
public Phone _phone = null;
public PanelWrapper _searchpanel = null;
public PanelWrapper _panelricerca = null;
public EditTextWrapper _etsearch = null;
public ButtonWrapper _btnricerca = null;
public ButtonWrapper _btnricercaback = null;
public ButtonWrapper _btnricercareset = null;
public AdmobInterstitialsAds _interstitialad = null;
public GifDecoder _gifdecoder = null;
public ImageViewWrapper _gifimage = null;
public IME _ime = null;
public slidingpanels _slidingpanels = null;
public httputils2service _httputils2service = null;

/**
 * Runs the process globals of this module, slidingpanels and httputils2service, wrapping checked
 * exceptions in RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                
                if (main.processGlobalsRun == false) {
                    main.processGlobalsRun = true;
                    try {
                		_process_globals();
slidingpanels._process_globals();
httputils2service._process_globals();
                
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            } finally {
            }}
/**
 * Sizes the banner for the screen, adds the menu item, shows the loading screen, and starts the
 * feed request.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Frase del giorno"));
// A value below 6 counts as a normal screen; otherwise the screen is treated as large and gets the
// 90 dip banner.
_screensize = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize());
if (_screensize<6) { 
_islargescreen = anywheresoftware.b4a.keywords.Common.False;
// landscape screens get a shorter banner
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
// For example, 32 dip at density 2 gives a 64 px banner, and _bottomoffset matches it.
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
_bottomoffset = _adheight;
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_bottomoffset = _adheight;
 };
 }else {
_islargescreen = anywheresoftware.b4a.keywords.Common.True;
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
_bottomoffset = _adheight;
 };
// no banner on very old Android versions
if (_sdkversion<=9) { 
_bottomoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
 };
// The event name OpenMenu routes clicks to _openmenu_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Privacy policy"),"OpenMenu");
_showloading();
// The parser is reinitialised before each request; the client's response events arrive at
// _hc_responsesuccess or _hc_responseerror with task id 1.
_parser.Initialize(processBA);
_httpclient.Initialize("hc");
_httprequest.InitializeGet(_rssurl);
_httpclient.Execute(processBA,_httprequest,(int) (1));
// Registers for keyboard height changes, which arrive at _ime_heightchanged.
mostCurrent._ime.Initialize("ime");
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
return "";
}
/**
 * Back or Menu while the search panel is visible closes it and consumes the key. Every other case
 * returns false, so Back finishes the activity through HandleKeyDelayed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Builds the search panel on first use so its visibility can be read.
if (mostCurrent._searchpanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_buildsearchpanel();};
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK || _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (mostCurrent._searchpanel.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_btnricercaback_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
if ((_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK || _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) && mostCurrent._searchpanel.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Updates panel positions after each slide. While a _goto_panel target is pending, it restarts the
 * animation timer so _tmranimation_tick takes the next step.
 */
public static String  _animation1_animationend() throws Exception{
slidingpanels._updatepositions(mostCurrent.activityBA,mostCurrent._slidingdata);
if (mostCurrent._slidingdata.targetPanel>=0) { 
_animationtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (_adswipethreshold==0) { 
_adswipethreshold = anywheresoftware.b4a.keywords.Common.Rnd((int) (7),(int) (11));
 };
if (_swipecount==_adswipethreshold) { 
_swipecount = (int) (0);
};
 };
return "";
}
/**
 * Removes all spaces from the query and searches only when at least 3 characters remain. For
 * example, "la vita" becomes "lavita" (6) and is searched, while "a b" becomes "ab" and is
 * ignored.
 */
public static String  _btnricerca_click() throws Exception{
String _searchkey = "";
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_searchkey = mostCurrent._etsearch.getText().replace(" ","").trim();
if (_searchkey.length()>=3) { 
// Zeroing the count and _rssdata lets the parser rebuild the item string from the search response
// alone.
_loadticks = (int) (0);
_itemcount = (int) (0);
_rssdata = "";
mostCurrent._searchpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etsearch.setText(BA.ObjectToCharSequence(""));
// Shows a dialog that cannot be cancelled; _buildpanels hides it once the new panels exist.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Attendere..."),anywheresoftware.b4a.keywords.Common.False);
_parser.Initialize(processBA);
_httpclient.Initialize("hc");
_httprequest.InitializeGet(_searchurl+java.net.URLEncoder.encode(_searchkey,"UTF-8"));
_httpclient.Execute(processBA,_httprequest,(int) (1));
};
return "";
}
public static String  _btnricercaback_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._searchpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Clears the search state and downloads the default feed again through the same path as startup.
 */
public static String  _btnricercareset_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_loadticks = (int) (0);
_itemcount = (int) (0);
_rssdata = "";
mostCurrent._searchpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etsearch.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Attendere..."),anywheresoftware.b4a.keywords.Common.False);
_parser.Initialize(processBA);
_httpclient.Initialize("hc");
_httprequest.InitializeGet(_rssurl);
_httpclient.Execute(processBA,_httprequest,(int) (1));
return "";
}
public static String  _loadinterstitialad() throws Exception{
// Interstitials only from SDK 10 up; _mwadi_adloaded shows the ad as soon as it has loaded.
if (_sdkversion>9) { 
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"mwadi","");
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
 };
return "";
}
/**
 * Replaces every view with one full-width panel per item. For example, 3 items give _panelcount 4
 * and a 3-slot array, and the item loop breaks at index 3.
 */
public static String  _buildpanels() throws Exception{
int _i = 0;
String[] _items = null;
String _mystring = "";
String[] _fields = null;
String _xtitle = "";
String _xdescription = "";
String _xdate = "";
mostCurrent._activity.RemoveAllViews();
// With no items, _rssdata is empty: the split yields one empty piece, and the loop breaks at index
// 0, so no panel is built.
_panelcount = (int) (_itemcount+1);
mostCurrent._panels = new PanelWrapper[(int) (_panelcount-1)];
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._panels.length-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5);_i = ((int)(0 + _i + step5)) ) {
mostCurrent._panels[_i] = new PanelWrapper();
}
};
// items are separated by " 8888 ", fields of an item by " 9090 "
_items = Regex.Split(" 8888 ",_rssdata);
{
final int step9 = 1;
final int limit9 = (int) (_items.length-1);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9);_i = ((int)(0 + _i + step9)) ) {
if (_i==_panelcount-1) { 
break;
 };
_mystring = _items[_i];
// -1 keeps a trailing empty field (an item with no date)
_fields = _mystring.split(" 9090 ",(int) (-1));
// _parser_endelement joins title, description and date with two field separators, so indexes 0 to
// 2 hold those three values.
_xtitle = _fields[(int) (0)].trim();
_xdescription = _fields[(int) (1)].trim();
_xdate = _fields[(int) (2)].trim();
mostCurrent._panels[_i].Initialize(mostCurrent.activityBA,"pMovimento");
// Each panel is filled by a clfrase with its 1-based number, the bottom offset and the three
// fields.
new clfrase()._initialize(mostCurrent.activityBA,getObject(),mostCurrent._panels[_i],(int) (_i+1),_bottomoffset,_xtitle,_xdescription,_xdate);
mostCurrent._panels[_i].setColor((int) (0));
// Each panel covers the full width and the full height minus _bottomoffset, leaving room for the
// banner.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panels[_i].getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_bottomoffset));
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._ploading.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
// RemoveAllViews also detached the banner, so _updatebanner is called to attach it again.
_updatebanner();
return "";
}
/**
 * true slides to the next panel and false to the previous one.
 */
public static String  _slidepanels(boolean _pnext) throws Exception{
slidingpanels._slideto(mostCurrent.activityBA,mostCurrent._slidingdata,_pnext);
return "";
}
/**
 * While a target differs from the current panel, slides one step toward it, forward when the
 * target is greater. At the target it clears the goal and restores the full duration on both
 * animation pairs.
 */
public static String  _continueslide() throws Exception{
if ((mostCurrent._slidingdata.targetPanel>=0 && mostCurrent._slidingdata.targetPanel!=mostCurrent._slidingdata.currentPanel)) { 
// For example, current 2 and target 5 gives forward; each animation end restarts the timer, which
// calls back here until the current panel reaches 5.
slidingpanels._slideto(mostCurrent.activityBA,mostCurrent._slidingdata,(mostCurrent._slidingdata.targetPanel<=mostCurrent._slidingdata.currentPanel == false));
 }else {
mostCurrent._slidingdata.targetPanel = (int) (-1);
_animation1_animationend();
{
final int step5 = 1;
final int limit5 = (int) (1);
for (int _i = (int) (0) ;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5);_i = ((int)(0 + _i + step5)) ) {
mostCurrent._slidingdata.LeftAnimations[_i].setDuration((long) (_animationduration));
mostCurrent._slidingdata.RightAnimations[_i].setDuration((long) (_animationduration));
 }
};
 };
return "";
}
/**
 * Returns the day and month padded to two digits and separated by slashes, so day 7 and month 9
 * give "07/09/" followed by the year.
 */
public static String  _formatdate(String _sdata) throws Exception{
String _m = "";
String _g = "";
String _a = "";
String _dttmp = "";
// Text made only of spaces splits into no pieces and yields an empty date.
if (anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_sdata).length==0) { 
_dttmp = "";
 }else {
// the current date is used, formatted as dd/MM/yyyy
_g = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
_m = BA.NumberToString(DateTime.GetMonth(DateTime.getNow()));
_a = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
if (_g.length()==1) { 
_g = "0"+_g;};
if (_m.length()==1) { 
_m = "0"+_m;};
_dttmp = _g+"/"+_m+"/"+_a;
 };
return _dttmp;
}
/**
 * Keeps a rating state in a one-row table in the internal cache. The first call creates it with
 * "0", the next call moves "0" to "1", and while it is "1" a dialog asks for a rating.
 */
public static String  _checkrateapp() throws Exception{
String _data = "";
int _r = 0;
String _testo = "";
IntentWrapper _in = null;
// rating state: "0" first run, "1" ask for a rating, "2" already rated
if (anywheresoftware.b4a.objects.streams.File.Exists(anywheresoftware.b4a.objects.streams.File.getDirInternalCache(),"rateApp.db")==anywheresoftware.b4a.keywords.Common.False) { 
_database.Initialize(anywheresoftware.b4a.objects.streams.File.getDirInternalCache(),"rateApp.db",anywheresoftware.b4a.keywords.Common.True);
_database.ExecNonQuery("CREATE TABLE TBL_RATE(votata TEXT)");
_database.ExecNonQuery2("INSERT INTO TBL_RATE VALUES (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0"}));
_database.Close();
 }else {
_database.Initialize(anywheresoftware.b4a.objects.streams.File.getDirInternalCache(),"rateApp.db",anywheresoftware.b4a.keywords.Common.True);
_data = _database.ExecQuerySingleResult("SELECT votata FROM TBL_RATE");
if ((_data).equals("0")) { 
_database.ExecNonQuery("update TBL_RATE set votata = '1' ");
 }else if((_data).equals("1")) { 
_testo = "Se ti piace quest'app, ti chiediamo di votarla!";
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_testo),BA.ObjectToCharSequence("Frase del giorno"),"Vota","Dopo","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))).getObject()),mostCurrent.activityBA);
// Only the "Vota" answer stores "2" and opens the store page; any other answer leaves "1", so the
// question returns on the next call.
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_database.ExecNonQuery("update TBL_RATE set votata = '2' ");
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://details?id=frase.delgiornoita");
// The NEW_TASK flag is added to the existing flags because the activity is started through the
// process BA.
_in.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_in.getFlags(),android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 }else if(_r==anywheresoftware.b4a.keywords.Common.DialogResponse.NEUTRAL) { 
 }else if(_r==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
 };
 }else if((_data).equals("2")) { 
 };
_database.Close();
 };
return "";
}
/**
 * Opens the search panel and rebuilds its views before each opening while it is hidden or not yet
 * initialised.
 */
public static String  _getimgricercaclick(Object _sender,Object _tag) throws Exception{
if (mostCurrent._searchpanel.IsInitialized()) { 
if (mostCurrent._searchpanel.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_buildsearchpanel();
mostCurrent._searchpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_buildsearchpanel();
mostCurrent._searchpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The tag holds two parts separated by "#"; the shared text is a header line, then the second
 * part, then the first. For example, "A#B" becomes the header, "B" and "A" on separate lines.
 */
public static String  _getimgshareclick(Object _sender,Object _tag) throws Exception{
String[] _arr = null;
String _frase = "";
IntentWrapper _i = null;
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_tag));
_frase = "\"Frase del giorno\" (android app)\n"+_arr[(int) (1)].trim()+"\n"+_arr[(int) (0)].trim();
new BClipboard();
// The text is copied to the clipboard and also offered through a share chooser.
BClipboard.setText(mostCurrent.activityBA,_frase);
_i = new IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_frase));
_i.WrapAsIntentChooser("Condividi o incolla la frase dove preferisci.");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Runs after the response body has been written to rss.xml. On failure it shows a message and
 * closes the screen; otherwise it parses the file, builds the panels and tap zones, and starts the
 * slider.
 */
public static String  _getrss_streamfinish(boolean _success,int _jobno) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _t = null;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Connessione non disponibile."),BA.ObjectToCharSequence("ATTENZIONE"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
_t = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_t.Initialize2(anywheresoftware.b4a.objects.streams.File.OpenInput(anywheresoftware.b4a.objects.streams.File.getDirInternalCache(),"rss.xml").getObject(),"UTF-8");
try {
// Parser events use the prefix "Parser", so they reach _parser_startelement and
// _parser_endelement; the reader is closed even if parsing throws.
_parser.Parse2(_t.getObject(),"Parser");
} finally {
_t.Close();
}
_buildpanels();
mostCurrent._imgsinistra.Initialize(mostCurrent.activityBA,"imgSinistra");
mostCurrent._imgsinistra.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._imgsinistra.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// A transparent tap zone, one third of the width, from 40% of the height down for 60%. It is added
// after the panels so it sits above them and receives taps, which _imgsinistra_click turns into a
// backward slide.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgsinistra.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._imgdestra.Initialize(mostCurrent.activityBA,"imgDestra");
mostCurrent._imgdestra.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._imgdestra.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The matching right-hand zone, starting at two thirds of the width; taps slide forward.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgdestra.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._slidingdata.Initialize();
mostCurrent._slidingdata.Panels = mostCurrent._panels;
// The helper gets the panel array and the 800 ms duration; with no pending target it moves one
// panel per slide.
slidingpanels._initialize(mostCurrent.activityBA,mostCurrent._slidingdata,_animationduration);
mostCurrent._slidingdata.targetPanel = (int) (-1);
mostCurrent._slidingdata.currentPanel = (int) (_startpanel-1);
// one step forward so that the start panel is shown
_slidepanels(anywheresoftware.b4a.keywords.Common.True);
// Background image sampled at the activity's current size.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"paper2.jpg",mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()).getObject()));
return "";
}
/**
 * Recreates the per-activity wrappers and resets shared counters on every creation, before
 * activity_create runs.
 */
public static String  _globals() throws Exception{
mostCurrent._customlistview = new customlistview();
_itemtitle = "";
_itemlink = "";
_itemdate = "";
_itemdescription = "";
_itemimage = "";
mostCurrent._adview = new AdViewWrapper();
mostCurrent._imgloading = new ImageViewWrapper();
_loadticks = (int) (0);
mostCurrent._ploading = new PanelWrapper();
mostCurrent._rootpanel = new PanelWrapper();
mostCurrent._placeholderimage = new ImageViewWrapper();
mostCurrent._titlelabel = new LabelWrapper();
_pendingindex = 0;
_pendingcount = 0;
_pendinglimit = 0;
_pendingtext = "";
mostCurrent._slidingdata = new slidingpanels._slidingdata();
_touchdownx = 0f;
_touchdowny = 0f;
_touchmovex = 0f;
_animationduration = 0;
_animationduration = (int) (800);
mostCurrent._imgsinistra = new ImageViewWrapper();
mostCurrent._imgdestra = new ImageViewWrapper();
// A zero-length array, so the loop below creates nothing; _buildpanels allocates the real array.
mostCurrent._panels = new PanelWrapper[(int) (0)];
{
int d0 = mostCurrent._panels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._panels[i0] = new PanelWrapper();
}
}
;
_islargescreen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._phone = new Phone();
// SDK version read once per creation; the banner, interstitial and keyboard code branch on it.
_sdkversion = Phone.getSdkVersion();
_adheight = (int) (0);
_screensize = (int) (0);
_bottomoffset = (int) (0);
_itemcount = (int) (0);
_rssdata = "";
_panelcount = (int) (0);
mostCurrent._searchpanel = new PanelWrapper();
mostCurrent._panelricerca = new PanelWrapper();
mostCurrent._etsearch = new EditTextWrapper();
mostCurrent._btnricerca = new ButtonWrapper();
mostCurrent._btnricercaback = new ButtonWrapper();
mostCurrent._btnricercareset = new ButtonWrapper();
mostCurrent._interstitialad = new AdmobInterstitialsAds();
_swipecount = (int) (0);
mostCurrent._gifdecoder = new GifDecoder();
_gifframecounter = (int) (0);
mostCurrent._gifimage = new ImageViewWrapper();
mostCurrent._ime = new IME();
_adswipethreshold = (int) (0);
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Any HTTP failure shows a message and closes the screen.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Connessione non disponibile."),BA.ObjectToCharSequence("ATTENZIONE"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
/**
 * Replaces any earlier rss.xml, then streams the body into it asynchronously. The true argument
 * closes the output stream at the end, and completion raises GetRSS_StreamFinish with the same
 * task id.
 */
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
if (anywheresoftware.b4a.objects.streams.File.Exists(anywheresoftware.b4a.objects.streams.File.getDirInternalCache(),"rss.xml")) { 
anywheresoftware.b4a.objects.streams.File.Delete(anywheresoftware.b4a.objects.streams.File.getDirInternalCache(),"rss.xml");
 };
_response.GetAsynchronously(main.processBA,"GetRSS",anywheresoftware.b4a.objects.streams.File.OpenOutput(anywheresoftware.b4a.objects.streams.File.getDirInternalCache(),"rss.xml",anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Keeps the banner at the bottom when the usable height changes. For example, at density 2 on a
 * large screen with SDK 20+, adheight 180 and extra 80 give a banner top of newHeight minus 270.
 */
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
int _jellybeankb = 0;
// extra room for the on-screen navigation bar on newer versions
if (_sdkversion>=20) { 
_jellybeankb = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
 }else {
_jellybeankb = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
 };
if (_sdkversion<=9) { 
_bottomoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
 }else {
// Creates and attaches the banner on the first change; later changes only move it.
if (mostCurrent._adview.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"","",mostCurrent._adview.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(_adheight+_jellybeankb)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_adheight+_jellybeankb+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._adview.LoadAd();
 }else {
mostCurrent._adview.setTop((int) (_newheight-(_adheight+_jellybeankb+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))));
 };
// Panels built later leave this much room: banner height plus the extra space.
_bottomoffset = (int) (_adheight+_jellybeankb+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 };
return "";
}
/**
 * Each tap counts toward _swipecount and moves to the next panel.
 */
public static String  _imgdestra_click() throws Exception{
_swipecount = (int) (_swipecount+1);
_slidepanels(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Each tap counts toward _swipecount and moves to the previous panel.
 */
public static String  _imgsinistra_click() throws Exception{
_swipecount = (int) (_swipecount+1);
_slidepanels(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Jumps to a panel index through repeated single slides, each taking half the normal duration (800
 * becomes 400 ms) until _continueslide restores it.
 */
public static String  _goto_panel(int _pindex) throws Exception{
int _i = 0;
mostCurrent._slidingdata.targetPanel = _pindex;
{
final int step2 = 1;
final int limit2 = (int) (1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2);_i = ((int)(0 + _i + step2)) ) {
mostCurrent._slidingdata.LeftAnimations[_i].setDuration((long) (_animationduration/(double)2));
mostCurrent._slidingdata.RightAnimations[_i].setDuration((long) (_animationduration/(double)2));
 }
};
_continueslide();
return "";
}
/**
 * Loads layout "1", which provides the loading panel and image, stretches the panel over the
 * screen, and centres a 128x117 dip image. For example, at width 720 and density 2 the image left
 * is 360 - 128 = 232.
 */
public static String  _showloading() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._ploading.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._ploading.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._ploading.setWidth(mostCurrent._activity.getWidth());
mostCurrent._ploading.setHeight(mostCurrent._activity.getHeight());
mostCurrent._imgloading.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)));
mostCurrent._imgloading.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (117)));
mostCurrent._imgloading.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._imgloading.getWidth()/(double)2)));
mostCurrent._imgloading.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(mostCurrent._imgloading.getHeight()/(double)2)));
mostCurrent._ploading.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The 300 ms timer raises tmr ticks, handled by _tmr_tick.
_loadingtimer.Initialize(processBA,"tmr",(long) (300));
_loadingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Makes sure exactly one banner is attached and loaded, then sets _bottomoffset. Below SDK 10 no
 * banner is used and the offset is 0.
 */
public static String  _updatebanner() throws Exception{
int _jellybeankb = 0;
ConcreteViewWrapper _tmp = null;
BA.IterableList _views = null;
int _size = 0;
boolean _adviewfound = false;
if (_sdkversion>=20) { 
_jellybeankb = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
 }else {
_jellybeankb = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
 };
if (_sdkversion<=9) { 
_bottomoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
 }else {
// A banner created here is attached at once, so the scan below finds it and does not add it twice.
if (mostCurrent._adview.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"","",mostCurrent._adview.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(_adheight+_jellybeankb)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_adheight+_jellybeankb+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 };
// look for an AdView already attached to the activity
_tmp = new ConcreteViewWrapper();
_views = mostCurrent._activity.GetAllViewsRecursive();
_size = _views.getSize();
for (int _k = 0; _k < _size; _k++) {
_tmp.setObject((View)(_views.Get(_k)));
if (_tmp.getObjectOrNull() instanceof AdView) {
_adviewfound = true;
}
}
;
// Re-attaches the banner when RemoveAllViews (in _buildpanels or _showloading) has detached it.
if (_adviewfound==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(_adheight+_jellybeankb)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_adheight+_jellybeankb+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 };
mostCurrent._adview.LoadAd();
_bottomoffset = (int) (_adheight+_jellybeankb+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 };
return "";
}
/**
 * Frees the previous frames, loads the loading GIF from assets, shows frame 0, and starts the
 * frame timer with frame 0's delay.
 */
public static String  _loadgif() throws Exception{
mostCurrent._gifdecoder.DisposeFrames();
mostCurrent._gifdecoder.Load(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"122.gif");
_gifframecounter = (int) (0);
_giftimer.setInterval((long) (mostCurrent._gifdecoder.Delay(_gifframecounter)));
mostCurrent._imgloading.setBitmap((android.graphics.Bitmap)(mostCurrent._gifdecoder.Frame(_gifframecounter)));
mostCurrent._imgloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
_giftimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds a hidden overlay inset 5 dip with black at alpha 100 of 255. Inside it, a dark grey box
 * at 30% of the height holds a 70 dip text field and three 86x40 dip buttons at 75 dip.
 */
public static String  _buildsearchpanel() throws Exception{
mostCurrent._searchpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._searchpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (0),(int) (0),(int) (0)));
mostCurrent._searchpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._searchpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._panelricerca.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelricerca.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._panelricerca.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchpanel.AddView((android.view.View)(mostCurrent._panelricerca.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),(int) (mostCurrent._searchpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (125)));
mostCurrent._etsearch.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelricerca.AddView((android.view.View)(mostCurrent._etsearch.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._panelricerca.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._btnricercaback.Initialize(mostCurrent.activityBA,"btnRicercaBack");
mostCurrent._btnricercaback.setText(BA.ObjectToCharSequence("Chiudi"));
mostCurrent._panelricerca.AddView((android.view.View)(mostCurrent._btnricercaback.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (86)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._btnricercareset.Initialize(mostCurrent.activityBA,"btnRicercaReset");
mostCurrent._btnricercareset.setText(BA.ObjectToCharSequence("Reset"));
// Reset sits right of Chiudi with a 2 dip gap: 5 + 86 + 2 = 93 dip from the left.
mostCurrent._panelricerca.AddView((android.view.View)(mostCurrent._btnricercareset.getObject()),(int) (mostCurrent._btnricercaback.getWidth()+mostCurrent._btnricercaback.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (86)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._btnricerca.Initialize(mostCurrent.activityBA,"btnRicerca");
mostCurrent._btnricerca.setText(BA.ObjectToCharSequence("Ricerca"));
// Ricerca is aligned to the right edge of the text field.
mostCurrent._panelricerca.AddView((android.view.View)(mostCurrent._btnricerca.getObject()),(int) (mostCurrent._etsearch.getLeft()+(mostCurrent._etsearch.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (86)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (86)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
public static String  _mwadi_adclosed() throws Exception{
return "";
}
public static String  _mwadi_adloaded() throws Exception{
// Shows the interstitial as soon as it reports loaded.
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
return "";
}
public static String  _openmenu_click() throws Exception{
new Phone.PhoneIntents();
// Opens the privacy page in the browser through an intent started from the process BA.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser("http://www.privacy-pages.example/Privacy/PrivacyApps.html")));
return "";
}
/**
 * Stores the text of title, link, data, image and description when they end inside an item. When
 * an item ends, it appends title, description and date to _rssdata. For example, two items give
 * "T1 9090 D1 9090 d1 8888 T2 9090 D2 9090 d2" and _itemcount 2.
 */
public static String  _parser_endelement(String _uri,String _name,StringBuilderWrapper _text) throws Exception{
if (_parser.Parents.IndexOf((Object)("item"))>-1) { 
if (_name.equals("title")) { 
_itemtitle = _text.ToString();
 }else if(_name.equals("link")) { 
_itemlink = _text.ToString();
 }else if(_name.equals("data")) { 
// A blank date gives an empty field, and _formatdate is not called.
if (_text.ToString().trim().length()==0) { 
_itemdate = "";
 }else {
_itemdate = _formatdate(_text.ToString());
 };
 }else if(_name.equals("image")) { 
_itemimage = _text.ToString();
 }else if(_name.equals("autore")) { 
// the author is ignored
 }else if(_name.equals("description")) { 
_itemdescription = _text.ToString();
 };
 };
if (_name.equals("item")) { 
// The first item starts the string; later items are prefixed with the item separator.
if (_itemcount==0) { 
_rssdata = _itemtitle+" 9090 "+_itemdescription+" 9090 "+_itemdate;
 }else {
_rssdata = _rssdata+" 8888 "+_itemtitle+" 9090 "+_itemdescription+" 9090 "+_itemdate;
 };
_itemcount = (int) (_itemcount+1);
 };
return "";
}
public static String  _parser_startelement(String _uri,String _name,SaxParser.AttributesWrapper _attributes) throws Exception{
if (_name.equals("enclosure")) { 
 };
return "";
}
/**
 * Handles touches on each panel. A drag ending more than 20% of the height off vertically is
 * ignored. A horizontal drag of more than 30% of the width slides: rightward goes to the previous
 * panel, leftward to the next.
 */
public static String  _pmovimento_touch(int _action,float _x,float _y) throws Exception{
switch (BA.switchObjectToInt(_action,android.view.MotionEvent.ACTION_DOWN,android.view.MotionEvent.ACTION_UP)) {
case 0: {
_touchdownx = _x;
_touchdowny = _y;
 break; }
case 1: {
if ((anywheresoftware.b4a.keywords.Common.Abs(_y-_touchdowny)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA))) { 
return "";};
// For example, at width 720 the threshold is 216 px, so a touch from x 500 to x 250 (250 px
// leftward) slides forward.
if ((_x-_touchdownx>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA))) { 
_slidepanels(anywheresoftware.b4a.keywords.Common.False);
 }else if((_touchdownx-_x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA))) { 
_slidepanels(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
default: {
 break; }
}
;
return "";
}
public static String  _pricerca_click() throws Exception{
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
}
public static String  _pricercascuro_click() throws Exception{
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Creates the process-wide parser, HTTP client, request, timers and SQL object, and sets the
 * endpoints, once per process.
 */
public static String  _process_globals() throws Exception{
_parser = new SaxParser();
_httpclient = new OkHttpClientWrapper();
_httprequest = new OkHttpClientWrapper.OkHttpRequest();
_loadingtimer = new Timer();
_rssurl = "";
_rssurl = BA.__b(new byte[]{}, 971528);
_searchurl = BA.__b(new byte[]{}, 862744);
_database = new SQL();
_animationtimer = new Timer();
// 0 makes the start index -1 before the first forward slide in _getrss_streamfinish.
_startpanel = (int) (0);
_giftimer = new Timer();
// The GIF timer gets interval 0 here; _loadgif sets each frame's real delay before enabling it.
_giftimer.Initialize(processBA,BA.__b(new byte[]{}, 648991),(long) (0));
return "";
}
public static String  _ricercamenu_click() throws Exception{
// Only shows the panel; it must already have been built by _buildsearchpanel.
mostCurrent._searchpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _rss_itemclick(int _position,Object _value) throws Exception{
IntentWrapper _i = null;
// A non-empty value is copied to the clipboard and offered through a share chooser; an empty value
// does nothing.
if ((_value).equals("") == false) { 
new BClipboard();
BClipboard.setText(mostCurrent.activityBA,BA.ObjectToString(_value));
_i = new IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",_value);
_i.WrapAsIntentChooser("Condividi o incolla la frase dove preferisci.");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
return "";
}
/**
 * The first tick starts the GIF. On tick 30 (30 x 300 ms = 9 s) the loading screen closes, the
 * banner is set up, and the rating check runs.
 */
public static String  _tmr_tick() throws Exception{
if (_loadticks==0) { 
_loadgif();
 };
_loadticks = (int) (_loadticks+1);
if (_loadticks==30) { 
_loadticks = (int) (0);
_loadingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ploading.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
_updatebanner();
_checkrateapp();
 };
return "";
}
/**
 * One-shot: disables itself and takes the next step toward a _goto_panel target.
 */
public static String  _tmranimation_tick() throws Exception{
_animationtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_continueslide();
return "";
}
/**
 * Advances to the next frame, wrapping to 0 after the last one. For example, with 12 frames, frame
 * 11 is followed by frame 0. The timer is re-armed with that frame's own delay.
 */
public static String  _tmrgif_tick() throws Exception{
try {
_giftimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_gifframecounter = (int) (_gifframecounter+1);
if (_gifframecounter>=mostCurrent._gifdecoder.getFrameCount()) { 
_gifframecounter = (int) (0);
 };
_giftimer.setInterval((long) (mostCurrent._gifdecoder.Delay(_gifframecounter)));
mostCurrent._imgloading.setBitmap((android.graphics.Bitmap)(mostCurrent._gifdecoder.Frame(_gifframecounter)));
_giftimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e11) {
			// Errors are stored on processBA and not rethrown, so a failed frame does not stop the
			// handler chain.
			processBA.setLastException(e11);
 };
return "";
}
/**
 * Restarts the 300 ms loading timer, whose ticks go to _tmr_tick.
 */
public static String  _startloadingtimer(Object _sender) throws Exception{
_loadingtimer.Initialize(processBA,"tmr",(long) (300));
_loadingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
