/*
 * Holds the XML mapping shared by Request and Response: a root element name plus the type, data,
 * adata and timeout fields of a PosGUIData. DataToXML writes the instance's PosGUIData under the
 * root name into the output buffer. XMLToData parses a stream whose root has the same name back
 * into a PosGUIData. Subclasses fix the root name and decide when the shared buffer and data
 * object are cleared. Input that fails to parse gets a second attempt through an identity
 * transform.
 */
package ru.galtatra.connector.posgui.xml;

import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import ru.galtatra.connector.lib.xml.Xml;
import ru.galtatra.connector.posgui.PosGUIData;
import ru.galtatra.connector.utils.Utils;

public class XMLCommon {

    /**
     * The name is expected when parsing and written when serializing; it falls back to root when
     * the constructor gets null.
     */
    private String rootName;

    public static final String FIELD_TIMEOUT = "timeout";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_DATA = "data";
    public static final String FIELD_ADATA = "adata";

    /**
     * DataToXML appends to this buffer and never resets it here, so callers reset it between
     * documents.
     */
    protected ByteArrayOutputStream output;
    /**
     * Created once per instance and reused across calls; subclasses clear it before parsing into
     * it.
     */
    protected PosGUIData posGUIData = null;

    public XMLCommon(String rootNodeName) {
        rootName = rootNodeName != null ? rootNodeName :"root";
        output = new ByteArrayOutputStream();
        posGUIData = new PosGUIData();
    }

    /**
     * Writes type, data and adata in that order and skips any that are null; timeout is never
     * written, even though XMLToData reads it. A configuration error is only logged and leaves
     * output unchanged for that call.
     */
    public void DataToXML() {
        if (posGUIData == null) {
            return;
        }
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.newDocument();
            Node root = doc.createElement(rootName);
            String type = posGUIData.getType();
            if (type != null) {
                Node field = doc.createElement(FIELD_TYPE);
                field.setTextContent(type);
                root.appendChild(field);
            }
            String data = posGUIData.getData();
            if (data != null) {
                Node field = doc.createElement(FIELD_DATA);
                field.setTextContent(data);
                root.appendChild(field);
            }
            String adata = posGUIData.getAdata();
            if (adata != null) {
                Node field = doc.createElement(FIELD_ADATA);
                field.setTextContent(adata);
                root.appendChild(field);
            }
            doc.appendChild(root);
            Xml.writeDocument(doc, output);
        } catch (ParserConfigurationException e) {
            Utils.e("Error create xml document: " + e.getMessage());
        }
    }

    /**
     * Fills data from the fields under a root named rootName and returns true, also when in or
     * data is null or the root has another name. Only a parser configuration error returns false,
     * or throws when exception_on_error is set; other exceptions propagate in either case.
     */
    public boolean XMLToData(InputStream in, PosGUIData data, boolean exception_on_error) throws Exception {
        if (in == null || data == null) {
            return true;
        }
        Element docElement;
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // The features are requested in turn. If the parser rejects one, the rest of the block
            // is skipped and parsing goes on with the parser's defaults.
            try {
                // keep external entities out of the parsed input
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                dbFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            } catch (ParserConfigurationException ignored) {
                // parser does not support these features
            }
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            // The whole stream is read into memory before parsing, so reset can rewind it to the
            // start for the fallback paths below.
            Document doc;
            in = new ByteArrayInputStream(ByteStreams.toByteArray(in));
            try {
                // The first attempt parses the raw bytes and lets the parser choose the encoding
                // from the document itself.
                doc = dBuilder.parse(in);
            } catch (SAXException e) {
                // retry the raw input through an identity transform in the default charset
                in.reset();
                // The rewound bytes are copied into a fresh document. A failure on this second
                // attempt is a TransformerException, which is not caught here and leaves the
                // method.
                doc = dBuilder.newDocument();
                TransformerFactory tf = TransformerFactory.newInstance();
                // Each attribute is set only where supported. An unsupported one raises
                // IllegalArgumentException, which is ignored and also skips any attribute after
                // it.
                try {
                    tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
                    tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
                } catch (IllegalArgumentException ignored) {
                    // transformer does not support the attribute
                }
                Transformer tr = tf.newTransformer();
                tr.setOutputProperty(OutputKeys.ENCODING, Utils.defaultCharset().name());
                DOMResult result = new DOMResult(doc);
                tr.transform(new StreamSource(new InputStreamReader(in, Utils.defaultCharset())), result);
            } catch (IOException e2) {
                // The same fallback is used when reading the buffered bytes fails with an
                // IOException.
                in.reset();
                doc = dBuilder.newDocument();
                TransformerFactory tf = TransformerFactory.newInstance();
                try {
                    tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
                    tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
                } catch (IllegalArgumentException ignored) {
                    // transformer does not support the attribute
                }
                Transformer tr = tf.newTransformer();
                tr.setOutputProperty(OutputKeys.ENCODING, Utils.defaultCharset().name());
                DOMResult result = new DOMResult(doc);
                tr.transform(new StreamSource(new InputStreamReader(in, Utils.defaultCharset())), result);
            }

            // A document whose root has another name leaves data unchanged.
            docElement = doc.getDocumentElement();
            if (docElement.getNodeName().equals(rootName)) {
                NodeList fields = docElement.getChildNodes();
                // The first four branches match direct children of the root by element name, and
                // whitespace between elements is skipped by the node-type tests.
                for (int i = 0; i < fields.getLength(); i++) {
                    Node f = fields.item(i);
                    if (f.getNodeName().equals(FIELD_TYPE) && f.getNodeType() != Node.TEXT_NODE) {
                        // Every non-blank text child overwrites the field, so the last one wins:
                        // <type>A<!--c-->B</type> sets type to B, and <type>  </type> leaves the
                        // earlier value in place.
                        for (int j = 0; j < f.getChildNodes().getLength(); j++) {
                            Node text_node = f.getChildNodes().item(j);
                            if (text_node.getNodeType() == Node.TEXT_NODE &&
                                !text_node.getTextContent().trim().isEmpty()) {
                                data.setType(text_node.getTextContent().trim());
                            }
                        }
                    } else if (f.getNodeName().equals(FIELD_DATA) && f.getNodeType() != Node.TEXT_NODE) {
                        for (int j = 0; j < f.getChildNodes().getLength(); j++) {
                            Node text_node = f.getChildNodes().item(j);
                            if (text_node.getNodeType() == Node.TEXT_NODE &&
                                !text_node.getTextContent().trim().isEmpty()) {
                                data.setData(text_node.getTextContent().trim());
                            }
                        }
                    } else if (f.getNodeName().equals(FIELD_ADATA) && f.getNodeType() != Node.TEXT_NODE) {
                        for (int j = 0; j < f.getChildNodes().getLength(); j++) {
                            Node text_node = f.getChildNodes().item(j);
                            if (text_node.getNodeType() == Node.TEXT_NODE &&
                                !text_node.getTextContent().trim().isEmpty()) {
                                data.setAdata(text_node.getTextContent().trim());
                            }
                        }
                    } else if (f.getNodeName().equals(FIELD_TIMEOUT) && f.getNodeType() != Node.TEXT_NODE) {
                        for (int j = 0; j < f.getChildNodes().getLength(); j++) {
                            Node text_node = f.getChildNodes().item(j);
                            if (text_node.getNodeType() == Node.TEXT_NODE &&
                                !text_node.getTextContent().trim().isEmpty()) {
                                data.setTimeout(text_node.getTextContent().trim());
                            }
                        }
                    } else if (f.getTextContent() != null && f.getNodeType() != Node.TEXT_NODE) {
                        // Any other element is logged with its trimmed text and its first
                        // attribute and is otherwise ignored.
                        StringBuilder sb = new StringBuilder();
                        sb.append("Unknown field " + f.getNodeName() + " ");
                        if (!f.getTextContent().trim().isEmpty()) {
                            sb.append(f.getTextContent().trim() + " ");
                        }
                        if (f.getAttributes().getLength() > 0)
                            sb.append(f.getAttributes().item(0) + " ");
                        Utils.e("Parser error: " + sb.toString());
                    }
                }
            }
        } catch (ParserConfigurationException e) {
            // Only configuration errors are caught here; the flag decides between rethrowing them
            // wrapped and returning false.
            Utils.e("XML Parser error: " + e.getMessage());
            if (exception_on_error)
                throw new Exception(e.getMessage(), e);
            return false;
        }
        return true;
    }
}
