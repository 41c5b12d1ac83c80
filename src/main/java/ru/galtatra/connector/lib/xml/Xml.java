package ru.galtatra.connector.lib.xml;

import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import ru.galtatra.connector.utils.Utils;

/**
 * Serializes a DOM document to a byte stream in the charset returned by Utils.defaultCharset().
 */
public class Xml {

    public static void writeDocument(Document document, OutputStream os) {
        writeDocument(document, os, true, false);
    }

    /**
     * The charset is used both for the encoding attribute in the declaration and for the writer,
     * so the declared encoding matches the bytes written. Transformer errors are logged and
     * rethrown as an unchecked exception, so callers can tell that a write failed.
     */
    public static void writeDocument(Document document, OutputStream os, boolean withDeclaration, boolean indent) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, Utils.defaultCharset().name());
            if (!withDeclaration) transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            if (indent) transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            Source source = new DOMSource(document);
            // The writer is neither flushed nor closed here, so bytes may still sit in its buffer
            // after transform returns, and the stream stays open for the caller.
            Result result = new StreamResult(new OutputStreamWriter(os, Utils.defaultCharset()));
            transformer.transform(source, result);
        } catch (TransformerException | TransformerFactoryConfigurationError e) {
            Utils.e(e.getMessage());
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
