package frase.delgiornoita;

import anywheresoftware.b4a.BA;

public class slidingpanels {
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Panels are assigned by the caller before _initialize. Slot 0 of each animation pair moves the
 * panel leaving view and slot 1 the panel coming in.
 */
public static class _slidingdata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper[] Panels;
public android.animation.ObjectAnimator[] LeftAnimations;
public android.animation.ObjectAnimator[] RightAnimations;
public int currentPanel;
public int targetPanel;
public void Initialize() {
IsInitialized = true;
Panels = new anywheresoftware.b4a.objects.PanelWrapper[0];
LeftAnimations = new android.animation.ObjectAnimator[2];
RightAnimations = new android.animation.ObjectAnimator[2];
currentPanel = 0;
targetPanel = 0;
}
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The target is left unset because _slideto sets it before each start. The same animator objects
 * are reused for every slide, so a new slide retargets an animator that may still be running.
 */
public static android.animation.ObjectAnimator  _newanimation(final BA _ba,float _fromx,float _tox,int _duration,boolean _raiseend) throws Exception{
android.animation.ObjectAnimator _a = null;
_a = new android.animation.ObjectAnimator();
_a.setPropertyName("translationX");
_a.setFloatValues(_fromx,_tox);
_a.setDuration((long) (_duration));
// the panel that comes into view raises Animation1_AnimationEnd when it is in place
if (_raiseend) { 
_a.addListener(new android.animation.AnimatorListenerAdapter() {
@Override
public void onAnimationEnd(android.animation.Animator _animation) {
// Only slot 1 adds this listener, so each slide that moves raises the event once. A slide stopped
// at either end raises nothing.
_ba.raiseEvent(null,"animation1_animationend");
}
});
 };
return _a;
}
public static String  _initialize(BA _ba,_slidingdata _sd,int _duration) throws Exception{
int _w = 0;
int _i = 0;
// _w is the full activity width (100%x). For example, on a 720 px wide screen a panel at
// translationX 720 sits just past the right edge.
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba);
// going forward the current panel leaves to the left and the next one comes in from the right
_sd.LeftAnimations[(int) (0)] = _newanimation(_ba,(float) (0),(float) (-_w),_duration,anywheresoftware.b4a.keywords.Common.False);
_sd.LeftAnimations[(int) (1)] = _newanimation(_ba,(float) (_w),(float) (0),_duration,anywheresoftware.b4a.keywords.Common.True);
// going back the current panel leaves to the right and the previous one comes in from the left
_sd.RightAnimations[(int) (0)] = _newanimation(_ba,(float) (0),(float) (_w),_duration,anywheresoftware.b4a.keywords.Common.False);
_sd.RightAnimations[(int) (1)] = _newanimation(_ba,(float) (-_w),(float) (0),_duration,anywheresoftware.b4a.keywords.Common.True);
for (_i = 0; _i < _sd.Panels.length; _i++) {
// Every panel starts off to the right, so none is in view until _updatepositions or a slide moves
// one to 0.
_sd.Panels[_i].getObject().setTranslationX((float) (_w));
}
;
return "";
}
public static String  _slideto(BA _ba,_slidingdata _sd,boolean _next) throws Exception{
android.animation.ObjectAnimator[] _anims = null;
int _newpanel = 0;
if (_next) { 
_anims = _sd.LeftAnimations;
_newpanel = (int) (_sd.currentPanel+1);
 }else {
_anims = _sd.RightAnimations;
_newpanel = (int) (_sd.currentPanel-1);
 };
// no panel past the last or before the first
if (_newpanel<0 || _newpanel>=_sd.Panels.length) { 
return "";};
// If currentPanel lies outside Panels, for example after the list shrank, only the incoming panel
// moves.
if (_sd.currentPanel>=0 && _sd.currentPanel<_sd.Panels.length) { 
_anims[(int) (0)].setTarget((Object)(_sd.Panels[_sd.currentPanel].getObject()));
_anims[(int) (0)].start();
 };
_anims[(int) (1)].setTarget((Object)(_sd.Panels[_newpanel].getObject()));
_anims[(int) (1)].start();
// currentPanel is set when the slide starts, not when it ends, so a quick second slide moves on
// from the new panel.
_sd.currentPanel = _newpanel;
return "";
}
public static String  _updatepositions(BA _ba,_slidingdata _sd) throws Exception{
int _w = 0;
int _i = 0;
// The width is read again here, so positions follow the current screen width rather than the one
// used in _initialize.
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba);
// the current panel in view, the ones before it on the left, the ones after it on the right
for (_i = 0; _i < _sd.Panels.length; _i++) {
if (_i<_sd.currentPanel) { 
_sd.Panels[_i].getObject().setTranslationX((float) (-_w));
 }else if(_i>_sd.currentPanel) { 
_sd.Panels[_i].getObject().setTranslationX((float) (_w));
 }else {
_sd.Panels[_i].getObject().setTranslationX((float) (0));
 };
}
;
return "";
}
}
