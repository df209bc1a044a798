// Stand-in for B4A's StringBuilder: the element text that SaxParser hands to EndElement.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
    public final StringBuilder sb = new StringBuilder();

    public String ToString() {
        return sb.toString();
    }
}
