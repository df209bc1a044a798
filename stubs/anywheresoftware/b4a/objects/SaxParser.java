// Stand-in for B4A's XML SAX parser: raises "<event>_StartElement" (uri, name, attributes) and
// "<event>_EndElement" (uri, name, text); Parents holds the names of the enclosing elements.
package anywheresoftware.b4a.objects;

import java.io.Reader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SaxParser {
    public final List Parents = new List();
    private BA ba;

    public static class AttributesWrapper {
        public Attributes attributes;
    }

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    public void Parse2(Reader reader, String eventName) throws Exception {
        String event = eventName.toLowerCase(BA.cul);
        Parents.clear();
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(reader), new DefaultHandler() {
            private StringBuilderWrapper text = new StringBuilderWrapper();

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                AttributesWrapper a = new AttributesWrapper();
                a.attributes = attributes;
                ba.raiseEvent(null, event + "_startelement", uri, qName, a);
                Parents.add(qName);
                text = new StringBuilderWrapper();
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                text.sb.append(ch, start, length);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                Parents.remove(Parents.size() - 1);
                ba.raiseEvent(null, event + "_endelement", uri, qName, text);
                text = new StringBuilderWrapper();
            }
        });
    }
}
