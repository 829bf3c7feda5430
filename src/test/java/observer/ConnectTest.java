/*
 * Tests of the wire model Connect that need no window. One writes two wires to XML, serializes and
 * parses it, then rebuilds them with the same DOM calls the loader uses and compares every field.
 * The other checks the distance from a point to a wire's polyline, and that a polyline of one
 * point yields no hit.
 */
package observer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Polygon;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ConnectTest {

    /**
     * Text of the first element with the tag; item(0) is null when the tag is absent, so every
     * wire element must carry all six pin tags with text.
     */
    private static String text(Element element, String tag) {
        return element.getElementsByTagName(tag).item(0).getChildNodes().item(0).getNodeValue();
    }

    @Test
    void wireIsWrittenAsTheLoaderReadsIt() throws Exception {
        Connect connect = new Connect();
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        // Only output 0 on side a and input 2 on side b are set; the asserts expect the unset pins
        // to come back as -1.
        connect.set_head_a_id(a);
        connect.set_head_a_output(0);
        connect.set_head_b_id(b);
        connect.set_head_b_input(2);
        connect.get_point_list().add(new Point(10, 20));
        connect.get_point_list().add(new Point(30, 20));
        // The second wire has no bend points, which checks that an empty points element is still
        // written, since the reader casts it without a null check.
        Connect empty = new Connect();
        empty.set_head_a_id(b);
        empty.set_head_a_input(1);
        empty.set_head_b_id(a);
        empty.set_head_b_output(3);

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("omnicontrol");
        doc.appendChild(root);
        Element connects = doc.createElement("connects");
        connect.get_all_parameter_as_xml(doc, connects);
        empty.get_all_parameter_as_xml(doc, connects);
        root.appendChild(connects);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The default transformer adds no indentation, so connects has exactly the two wire
        // elements as children and no whitespace text nodes that the Element casts would fail on.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));

        // read back the way OmniControl's loader does
        Document read = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
        NodeList list = ((Element) read.getElementsByTagName("connects").item(0)).getChildNodes();
        assertEquals(2, list.getLength());
        Connect[] loaded = new Connect[2];
        for (int index = 0; index < list.getLength(); index++) {
            Element e = (Element) list.item(index);
            Connect c = new Connect();
            c.set_head_a_id(text(e, "a_id"));
            c.set_head_a_input(Integer.valueOf(text(e, "a_input")));
            c.set_head_a_output(Integer.valueOf(text(e, "a_output")));
            c.set_head_b_id(text(e, "b_id"));
            c.set_head_b_input(Integer.valueOf(text(e, "b_input")));
            c.set_head_b_output(Integer.valueOf(text(e, "b_output")));
            NodeList points = ((Element) e.getElementsByTagName("points").item(0)).getChildNodes();
            for (int p = 0; p < points.getLength(); p++) {
                Element point = (Element) points.item(p);
                c.get_point_list().add(new Point(Integer.valueOf(point.getAttribute("x")), Integer.valueOf(point.getAttribute("y"))));
            }
            loaded[index] = c;
        }
        // Side a is checked through its hash accessor, which must equal String.hashCode of the id
        // written.
        assertEquals(a.hashCode(), loaded[0].get_head_a_id_hash());
        assertEquals(-1, loaded[0].get_head_a_input());
        assertEquals(0, loaded[0].get_head_a_output());
        assertEquals(b, loaded[0].get_head_b_id());
        assertEquals(2, loaded[0].get_head_b_input());
        assertEquals(-1, loaded[0].get_head_b_output());
        // List equality compares the points in order and Point equality compares x and y.
        assertEquals(connect.get_point_list(), loaded[0].get_point_list());
        assertEquals(1, loaded[1].get_head_a_input());
        assertEquals(3, loaded[1].get_head_b_output());
        assertTrue(loaded[1].get_point_list().isEmpty());
    }

    @Test
    void distanceToTheWireAndNoHitWithoutSegment() {
        Connect connect = new Connect();
        // Polyline (0,0)-(100,0)-(100,50): point 50, 3 lies 3 above the first segment and 102, 25
        // lies 2 right of the second.
        Polygon line = new Polygon(new int[] {0, 100, 100}, new int[] {0, 0, 50}, 3);
        assertEquals(3.0, connect.get_distance_point_connect_line(new Point(50, 3), line), 1e-9);
        assertEquals(2.0, connect.get_distance_point_connect_line(new Point(102, 25), line), 1e-9);
        // A single point forms no segment, so even a point lying on it must come out farther than
        // 4.
        Polygon single = new Polygon(new int[] {5}, new int[] {5}, 1);
        assertTrue(connect.get_distance_point_connect_line(new Point(5, 5), single) > 4.0);
    }
}
