package frase.delgiornoita;

import anywheresoftware.b4a.B4AClass;

// main creates one in its globals and uses nothing of it: the phrases are shown as sliding panels.
public class customlistview extends B4AClass.ImplB4AClass {
/**
 * __c stays null here and nothing in this class reads it.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
}
