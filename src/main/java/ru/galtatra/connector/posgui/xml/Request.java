/*
 * Parses a request document into the base class's single PosGUIData, which is cleared first and
 * then returned itself, so each call overwrites the previous result.
 */
package ru.galtatra.connector.posgui.xml;

import java.io.InputStream;

import ru.galtatra.connector.posgui.PosGUIData;

public class Request extends XMLCommon {

    private static final String ROOT_NODE_NAME = "request";

    public Request() {
        super(ROOT_NODE_NAME);
    }

    public PosGUIData getData(InputStream in) throws Exception {
        posGUIData.clear();
        XMLToData(in, posGUIData, true);
        return posGUIData;
    }
}
