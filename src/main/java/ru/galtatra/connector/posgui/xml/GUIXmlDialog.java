/*
 * Converts between an SAParam and a small XML dialog. saToXmlDialog builds a request element with
 * timeout, type, data and adata children taken from the parameter set and writes it to a stream.
 * xmlToSA parses a response element and copies its single-text children back into the parameter
 * set through parseField. Both public methods are static and keep nothing between calls. Parser
 * setup and parsing failures are logged through Utils.e and rethrown wrapped in a plain Exception.
 */
package ru.galtatra.connector.posgui.xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import ru.galtatra.connector.lib.SAParam;
import ru.galtatra.connector.lib.xml.Xml;
import ru.galtatra.connector.utils.Utils;

public class GUIXmlDialog {

    private static final String ROOT_NODE_RESPONSE = "response";
    private static final String ROOT_NODE_REQUEST = "request";

    private static final String FIELD_TIMEOUT = "timeout";
    private static final String FIELD_TYPE = "type";
    private static final String FIELD_DATA = "data";
    private static final String FIELD_ADATA = "adata";

    private ByteArrayOutputStream out;

    /**
     * The private constructor stops callers from creating instances, so the class is used only
     * through its static methods.
     */
    private GUIXmlDialog() {}

    /**
     * Stores the trimmed text of the element's first child into param under an ID chosen by the
     * element name: type goes to SAF_CMD_MODE1, data to SAF_FORCED_REQUEST and adata to
     * SAF_FORCED_RESPONSE. The node must have at least one child, because item(0) is used without
     * a check; xmlToSA calls this only for elements with exactly one child.
     */
    private static void parseField(SAParam param, Node node) {
        String type = null;
        if (param == null)
            return;
        // A first child that is not text, or whose text is blank after trimming, stores null: for
        // example <type> ABC </type> stores ABC, while <type>  </type> stores null.
        Node text_node = node.getChildNodes().item(0);
        if (text_node.getNodeType() != Node.TEXT_NODE ||
            text_node.getTextContent().trim().isEmpty())
            type = null;
        else
            type = text_node.getTextContent().trim();

        if (node.getNodeName().equals(FIELD_TYPE))
            param.putString(SAParam.ID.SAF_CMD_MODE1, type);
        else if (node.getNodeName().equals(FIELD_DATA))
            param.putString(SAParam.ID.SAF_FORCED_REQUEST, type);
        else if (node.getNodeName().equals(FIELD_ADATA))
            param.putString(SAParam.ID.SAF_FORCED_RESPONSE, type);
        else {
            // Any other name, timeout included, is not stored but logged with its name, its first
            // attribute if any, and its text.
            StringBuilder sb = new StringBuilder();
            sb.append("Unknown field " + node.getNodeName() + " ");
            if (node.getAttributes().getLength() > 0)
                sb.append(node.getAttributes().item(0) + " ");
            if (type != null)
                sb.append(type);
            Utils.e(sb.toString());
        }
    }

    /**
     * Builds a request document with children in the fixed order timeout, type, data, adata and
     * serializes it to out with Xml.writeDocument. Nothing is written when out or param is null,
     * or when param holds no values.
     */
    public static void saToXmlDialog(OutputStream out, SAParam param) throws Exception {
        if (out == null ||  param == null || param.isEmpty())
            return;
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.newDocument();
            Node root = doc.createElement(ROOT_NODE_REQUEST);
            for (SAParam.ID f: new SAParam.ID[]{
                    SAParam.ID.SAF_CARD_TIMEOUT,
                    SAParam.ID.SAF_CMD_MODE1,
                    SAParam.ID.SAF_FORCED_REQUEST,
                    SAParam.ID.SAF_FORCED_RESPONSE }) {
                // A present value is copied as text into the element for its role.
                if (!param.isEmpty(f)) {
                    switch (f) {
                        case SAF_CMD_MODE1: {
                                Node field = doc.createElement(FIELD_TYPE);
                                field.setTextContent(param.getString(f));
                                root.appendChild(field);
                            }
                            break;
                        case SAF_FORCED_REQUEST: {
                                Node field = doc.createElement(FIELD_DATA);
                                field.setTextContent(param.getString(f));
                                root.appendChild(field);
                            }
                            break;
                        case SAF_FORCED_RESPONSE: {
                                Node field = doc.createElement(FIELD_ADATA);
                                field.setTextContent(param.getString(f));
                                root.appendChild(field);
                            }
                            break;
                        case SAF_CARD_TIMEOUT: {
                                Node field = doc.createElement(FIELD_TIMEOUT);
                                field.setTextContent(param.getString(f));
                                root.appendChild(field);
                            }
                            break;
                        default:
                            Utils.e("Error field ID");
                    }
                } else {
                    // Absent values are handled per field. A missing timeout becomes the literal
                    // 30, and a missing forced response still produces an adata element filled
                    // from getString. A missing type or data produces no element, only a log line
                    // with the ID value.
                    switch (f) {
                        case SAF_CARD_TIMEOUT: {
                                Node field = doc.createElement(FIELD_TIMEOUT);
                                field.setTextContent("30");
                                root.appendChild(field);
                            }
                            break;
                        case SAF_FORCED_RESPONSE: {
                                Node field = doc.createElement(FIELD_ADATA);
                                field.setTextContent(param.getString(f));
                                root.appendChild(field);
                            }
                            break;
                        default:
                            Utils.e("Error field ID " + f.getValue());
                    }
                }
            }
            doc.appendChild(root);
            Xml.writeDocument(doc, out);
        } catch (ParserConfigurationException e) {
            // Configuration failures are logged and rethrown wrapped; other exceptions from
            // Xml.writeDocument or SAParam propagate unchanged.
            Utils.e(e.getMessage());
            throw new Exception(e.getMessage(), e);
        }
    }

    /**
     * Parses in as XML and, when the root element is named response, copies the recognised child
     * fields into param via parseField. Returns without reading when in or param is null; a root
     * with any other name is parsed but ignored.
     */
    public static void xmlToSA(InputStream in, SAParam param) throws Exception {
        if (in == null || param == null) {
            return;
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
            Document doc = dBuilder.parse(in);
            docElement = doc.getDocumentElement();
            if (docElement.getNodeName().equals(ROOT_NODE_RESPONSE)) {
                NodeList fields = docElement.getChildNodes();
                // Only direct children of the root are examined, so nested elements are never
                // visited on their own.
                for (int i = 0; i < fields.getLength(); i++) {
                    Node f = fields.item(i);
                    // Elements with exactly one child go to parseField, and whitespace text
                    // between elements is skipped by the node-type test. For example
                    // <type>A</type> is parsed, while <type/> or <type>A<!--x-->B</type> fall into
                    // the logging branch.
                    if (f.getNodeType() != Node.TEXT_NODE &&
                        f.getChildNodes().getLength() == 1) {
                        parseField(param, f);
                    } else if (f.getTextContent() != null &&
                            f.getNodeType() != Node.TEXT_NODE) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Unknown field " + f.getNodeName() + " ");
                        if (!f.getTextContent().trim().isEmpty()) {
                            sb.append(f.getTextContent().trim() + " ");
                        }
                        if (f.getAttributes().getLength() > 0)
                            sb.append(f.getAttributes().item(0) + " ");
                        Utils.e(sb.toString());
                    }
                }
            }
        } catch (ParserConfigurationException|SAXException|IOException e) {
            // Parse, I/O and configuration errors are logged and rethrown wrapped in a plain
            // Exception with the same message.
            Utils.e(e.getMessage());
            throw new Exception(e.getMessage(), e);
        }
    }
}
