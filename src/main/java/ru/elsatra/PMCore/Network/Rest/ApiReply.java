/*
 * Pairs a reply body string with its numeric status code.
 */
package ru.elsatra.PMCore.Network.Rest;

class ApiReply {
    String data;
    int status;

    public ApiReply(String data, int status) {
        this.data = data;
        this.status = status;
    }
}
