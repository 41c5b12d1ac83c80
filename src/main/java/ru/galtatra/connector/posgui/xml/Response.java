/*
 * Serializes the base class's PosGUIData as a response document into a reusable output buffer.
 */
package ru.galtatra.connector.posgui.xml;

import java.io.ByteArrayOutputStream;

public class Response extends XMLCommon {

    private static final String ROOT_NODE_NAME = "response";

    public Response() {
        super(ROOT_NODE_NAME);
    }

    /**
     * Clears or creates the buffer before DataToXML, which appends to it, so the returned bytes
     * hold only this document.
     */
    public ByteArrayOutputStream getData() {
        if (output != null) {
            output.reset();
        } else
            output = new ByteArrayOutputStream();
        DataToXML();
        return output;
    }

    /**
     * Returns the last built buffer without rebuilding it.
     */
    public  ByteArrayOutputStream getResponse() {
        return output;
    }
}
