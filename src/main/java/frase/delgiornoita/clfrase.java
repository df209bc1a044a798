/*
 * Builds and lays out one phrase page on a panel that the caller supplies, and reports taps on its
 * two icons back to a caller module. _initialize first sets up the runtime and fields through
 * innerInitialize, which runs _class_globals. It then loads the layout, adds a share icon, a
 * search icon and three stacked labels (date, text, title) to the scroll view's inner panel, and
 * centres the labels vertically. Last, it wires click listeners that lead to _imgshare_click and
 * _imgriceca_click. Both click handlers forward to subs named "GetImgShareClick" and
 * "GetImgRicercaClick" in the module stored in _callbackmodule.
 */
package frase.delgiornoita;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clfrase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the name-to-method table is filled once on the first construction and then reused
     * by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _sw = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbl_frasetitolo = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbl_frasetesto = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbl_frasedata = null;
    public anywheresoftware.b4a.objects.StringUtils _textmeasure = null;
    public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _imgshare = null;
    /**
     * Module that receives the icon callbacks; it is a placeholder Object until _initialize stores
     * the caller's module here.
     */
    public Object _callbackmodule = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _ricercaimage = null;
    public frase.delgiornoita.main _main = null;
    public frase.delgiornoita.slidingpanels _slidingpanels = null;
    public frase.delgiornoita.httputils2service _httpservice = null;

private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        // The BA context is created once per instance; a second _initialize call on the same
        // object reuses it.
        ba = new BA(_ba, this, htSubs, "frase.delgiornoita.clfrase");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    // Runs the class_globals routine, which creates the wrapper fields, before _initialize goes on
    // to use them.
    if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frase.delgiornoita.clfrase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}

 	
/**
 * Gives each view field a fresh wrapper and loads the Gabrielle.ttf asset once, so all three
 * labels share one Typeface.
 */
public java.lang.String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_sw = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_lbl_frasetitolo = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_frasetesto = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_frasedata = new anywheresoftware.b4a.objects.LabelWrapper();
_textmeasure = new anywheresoftware.b4a.objects.StringUtils();
_typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_typeface.setObject((android.graphics.Typeface)(_typeface.LoadFromAssets("Gabrielle.ttf")));
_imgshare = new anywheresoftware.b4a.objects.ImageViewWrapper();
_callbackmodule = new Object();
_ricercaimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _scalebitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,int _width,int _height,boolean _maintainrate) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmapscaled = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_bmapscaled = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The boolean becomes the filter argument of Bitmap.createScaledBitmap. Width and height are both
// forced, so a non-square source is stretched to exactly width by height pixels.
_bmapscaled.setObject((android.graphics.Bitmap)(_r.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{(Object)(_b.getObject()),(Object)(_width),(Object)(_height),(Object)(_maintainrate)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
return _bmapscaled;
}
public java.lang.String  _imgriceca_click(Object _sender) throws Exception{
// Forwards the tapped view and an empty string, so the receiver has the same two-argument shape as
// for the share callback.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callbackmodule,"GetImgRicercaClick",anywheresoftware.b4a.keywords.Common.Sender(ba),(Object)(""));
return "";
}
public java.lang.String  _imgshare_click(Object _sender) throws Exception{
java.lang.String _testo = "";
// Joins title and text with "#", for example "Titolo" and "Testo" give "Titolo#Testo". The
// receiver has to split on that character.
_testo = _lbl_frasetitolo.getText()+"#"+_lbl_frasetesto.getText();
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callbackmodule,"GetImgShareClick",anywheresoftware.b4a.keywords.Common.Sender(ba),(Object)(_testo));
return "";
}
/**
 * Expects a panel that can be cleared. Each label is added at height 0 with its final width, then
 * measured and resized, because the measured height depends on the width the text wraps in. The
 * vertical positions are fixed only after all three heights are known.
 */
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,anywheresoftware.b4a.objects.PanelWrapper _p,int _ypos,int _toppanel,java.lang.String _titolo,java.lang.String _testo,java.lang.String _data) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bnw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.BA.IterableList _views = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
int _i = 0;
int _h = 0;
int _h1 = 0;
int _h2 = 0;
int _padd = 0;
int _availableheight = 0;
int _ysl = 0;
_callbackmodule = _module;
_panel = _p;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Clearing before LoadLayout keeps a repeated call on the same panel from stacking a second copy
// of the layout.
_panel.RemoveAllViews();
_panel.LoadLayout("layoutFrase",ba);
// The scroll panel is cleared too, so the two view loops below only find the five views added in
// this call.
_sw.getPanel().RemoveAllViews();
_imgshare.Initialize(ba,"imgShare");
_imgshare.setTag((Object)("imgShare"));
_bnw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bnw.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"share.png");
_imgshare.setBitmap((android.graphics.Bitmap)(_scalebitmap(_bnw,(int) (30),(int) (30),anywheresoftware.b4a.keywords.Common.True).getObject()));
// The bitmap is scaled to 30 pixels, while the view is 30dip at 2dip from the left and 5dip from
// the top.
_sw.getPanel().AddView((android.view.View)(_imgshare.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_ricercaimage.Initialize(ba,"imgRiceca");
_ricercaimage.setTag((Object)("imgRiceca"));
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s4.png");
_ricercaimage.setBitmap((android.graphics.Bitmap)(_scalebitmap(_b,(int) (26),(int) (26),anywheresoftware.b4a.keywords.Common.True).getObject()));
// Right-aligned: 100%x minus 32dip for a 26dip-wide view leaves a 6dip right margin.
_sw.getPanel().AddView((android.view.View)(_ricercaimage.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_lbl_frasedata.Initialize(ba,"");
_lbl_frasedata.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
// Alpha 90 out of 255 makes the date a faded version of the text label's colour (33, 0, 78).
_lbl_frasedata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (90),(int) (33),(int) (0),(int) (78)));
_lbl_frasedata.setTag((Object)("lbl_FraseData"));
_lbl_frasedata.setText(BA.ObjectToCharSequence(_data));
_lbl_frasedata.setTextSize((float) (35));
_lbl_frasedata.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
// 5dip on the left and 100%x minus 10dip wide leaves 5dip on each side.
_sw.getPanel().AddView((android.view.View)(_lbl_frasedata.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (0));
_h = 0;
_h = _textmeasure.MeasureMultilineTextHeight((android.widget.TextView)(_lbl_frasedata.getObject()),BA.ObjectToCharSequence(_data));
_lbl_frasedata.setHeight(_h);
_lbl_frasetesto.Initialize(ba,"");
_lbl_frasetesto.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_lbl_frasetesto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (33),(int) (0),(int) (78)));
_lbl_frasetesto.setTag((Object)("lbl_FraseTesto"));
_lbl_frasetesto.setText(BA.ObjectToCharSequence(_testo));
_lbl_frasetesto.setTextSize((float) (40));
_lbl_frasetesto.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
// Placed 10dip below the measured bottom of the date label, using _h rather than getHeight.
_sw.getPanel().AddView((android.view.View)(_lbl_frasetesto.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_lbl_frasedata.getTop()+_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (0));
_h1 = 0;
_h1 = _textmeasure.MeasureMultilineTextHeight((android.widget.TextView)(_lbl_frasetesto.getObject()),BA.ObjectToCharSequence(_testo));
_lbl_frasetesto.setHeight(_h1);
_lbl_frasetitolo.Initialize(ba,"");
_lbl_frasetitolo.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_lbl_frasetitolo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (74),(int) (14)));
_lbl_frasetitolo.setTag((Object)("lbl_FraseTitolo"));
_lbl_frasetitolo.setText(BA.ObjectToCharSequence(_titolo));
_lbl_frasetitolo.setTextSize((float) (35));
_lbl_frasetitolo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Narrower by 15dip than the full width; together with the right padding set below, the
// right-aligned title keeps off the edge.
_sw.getPanel().AddView((android.view.View)(_lbl_frasetitolo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_lbl_frasetesto.getTop()+_h1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),(int) (0));
_h2 = 0;
_h2 = _textmeasure.MeasureMultilineTextHeight((android.widget.TextView)(_lbl_frasetitolo.getObject()),BA.ObjectToCharSequence(_titolo));
_lbl_frasetitolo.setHeight(_h2);
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _sw.getPanel().GetAllViewsRecursive();
// right padding for the title label
{
final int step41 = 1;
final int limit41 = (int) (_views.getSize()-1);
// Walks indices from 0 to size-1; with no views the limit is -1 and the body never runs.
for (_i = (int) (0) ; (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = ((int)(0 + _i + step41)) ) {
_c.setObject((android.view.View)(_views.Get(_i)));
if (_c.getObjectOrNull() instanceof android.widget.TextView) { 
if ((_c.getTag()).equals((Object)("lbl_FraseTitolo"))) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_c.getObject());
_padd = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// setPadding takes left, top, right, bottom, so only the right side gets 5dip.
_jo.RunMethod("setPadding",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(Object)(_padd),(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)))});
 };
 };
 }
}
;
// screen height left below the top panel
_availableheight = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height-_toppanel;
// vertical offset that centres the three labels in the available height
_ysl = (int) ((_availableheight-(_lbl_frasedata.getHeight()+_lbl_frasetesto.getHeight()+_lbl_frasetitolo.getHeight()))/(double)2-_toppanel);
// Besides the cases below, a small positive offset (1 to 99 pixels) is raised to 100dip. Example:
// a 1920 screen with _toppanel 200 gives 1720 available; labels of 600 give (1720-600)/2-200 =
// 360, which is kept. With _toppanel 300 and labels of 1200 the result is -90 and takes the
// fallback.
if (_ysl>0 && _ysl<100) { 
_ysl = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));};
// negative offsets fall back to 100dip
if (BA.NumberToString(_ysl).contains("-")) { 
_ysl = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
 };
// Both branches place the labels the same way. When the labels fit in the available height, the
// scroll panel also gets half the available height added, so it can scroll past the centred block.
if (_h2+_h1+_h<_availableheight) { 
_lbl_frasedata.setTop(_ysl);
_lbl_frasetesto.setTop((int) (_ysl+_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The title sits below the text label with the same 10dip gap.
_lbl_frasetitolo.setTop((int) (_lbl_frasetesto.getTop()+_h1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Example at density 2: 460 (230dip) + 200 + 600 + 1720/2 = 2120 pixels.
_sw.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230))+_toppanel+_lbl_frasetitolo.getHeight()+_lbl_frasetesto.getHeight()+_lbl_frasedata.getHeight()+_availableheight/(double)2));
 }else {
_lbl_frasedata.setTop(_ysl);
_lbl_frasetesto.setTop((int) (_ysl+_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_lbl_frasetitolo.setTop((int) (_lbl_frasetesto.getTop()+_h1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_sw.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230))+_toppanel+_lbl_frasetitolo.getHeight()+_lbl_frasetesto.getHeight()+_lbl_frasedata.getHeight()));
 };
_r2.Target = (Object)(_sw.getObject());
// The string "false" is converted to the boolean parameter named in the third argument.
_r2.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _sw.getPanel().GetAllViewsRecursive();
// hook the click listeners of the two image buttons
{
final int step65 = 1;
final int limit65 = (int) (_views.getSize()-1);
// A second pass over the same views. The listeners are attached through Reflection, with the sub
// names matching the two click methods above.
for (_i = (int) (0) ; (step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65); _i = ((int)(0 + _i + step65)) ) {
_c.setObject((android.view.View)(_views.Get(_i)));
if (_c.getObjectOrNull() instanceof android.widget.ImageView) { 
// Matches the tag set when the share icon was created. The Target is re-pointed before each
// SetOnClickListener call, since one Reflection object serves both icons.
if ((_c.getTag()).equals((Object)("imgShare"))) { 
_r.Target = _c.getObject();
_r.SetOnClickListener(ba,"imgShare_Click");
 };
if ((_c.getTag()).equals((Object)("imgRiceca"))) { 
_r.Target = _c.getObject();
_r.SetOnClickListener(ba,"imgRiceca_Click");
 };
 };
 }
}
;
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound, so no sub is handled directly by this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
