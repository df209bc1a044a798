package frase.delgiornoita;


public class httputils2service {
public anywheresoftware.b4a.keywords.Common __c = null;
// The service keeps no process globals: the app fetches the feed with its own OkHttp client.
public static String  _process_globals() throws Exception{
// The empty string is the only result; nothing is set up.
return "";
}
}
