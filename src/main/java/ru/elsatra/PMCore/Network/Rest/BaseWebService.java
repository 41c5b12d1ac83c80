/*
 * Sends requests to a REST server and turns JSON replies into BaseResponse subclasses, reporting
 * failures to BaseEvents as negative codes and returning null. The public entry points pick a
 * transport from PMEngine.choise_lib. One option is a static Apache HttpClient set up in the
 * constructor; the other is a fresh OkHttp client built for each call, and GETs always use OkHttp.
 * Each transport returns an ApiReply holding the body text and HTTP status, or null after an
 * exception. GetResponseObject then applies the status whitelist, Gson parsing and the response
 * code check. A static bearer token, set through set_access_token, is shared by all instances and
 * added by the JSON POST and GET paths.
 */
package ru.elsatra.PMCore.Network.Rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.NoHttpResponseException;
import cz.msebera.android.httpclient.StatusLine;
import cz.msebera.android.httpclient.client.HttpRequestRetryHandler;
import cz.msebera.android.httpclient.client.methods.CloseableHttpResponse;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.config.Registry;
import cz.msebera.android.httpclient.config.RegistryBuilder;
import cz.msebera.android.httpclient.conn.socket.ConnectionSocketFactory;
import cz.msebera.android.httpclient.conn.ssl.SSLConnectionSocketFactory;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClients;
import cz.msebera.android.httpclient.impl.conn.BasicHttpClientConnectionManager;
import cz.msebera.android.httpclient.impl.conn.SystemDefaultDnsResolver;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.ssl.SSLContexts;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Dns;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ru.elsatra.PMCore.Helpers.BuildHelper;
import ru.elsatra.PMCore.Helpers.ClientParams;
import ru.elsatra.PMCore.Logger;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.BaseResponse;
import ru.elsatra.PMCore.PMEngine;

public class BaseWebService {


    /**
     * Listener for error events. It may be null, and every report checks for that first, so with
     * no listener a failure shows only as a null return.
     */
    public IBaseWebEvents BaseEvents;
    /**
     * Static, so each new instance's constructor replaces the client used by every instance and
     * ties all of them to the newest connection manager.
     */
    private static CloseableHttpClient client;

    /**
     * Runtime override of the server address. The OkHttp methods copy address and kabuki into
     * baseAddress and kabukiAddress only when both are non-null, and later calls on either
     * transport keep using that copy.
     */
    public String address;
    public String kabuki;

    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    /**
     * Uses the server and kabuki addresses configured for the build.
     */
    public BaseWebService() {
        this(BuildHelper.Server, BuildHelper.kabukiServer);
    }

    /**
     * Prefix joined to each query string to form the URL. The OkHttp methods change it at runtime,
     * so Apache calls made after them use the updated value; kabukiAddress is stored and logged
     * but never used to build a URL.
     */
    private String baseAddress;
    private String kabukiAddress;

    /**
     * Shared across instances. When non-null it is sent as "Bearer <token>" in the Authorization
     * header by the JSON POST and GET paths, but not by the raw byte POST.
     */
    protected static String access_token;

    public BaseWebService(String addr, String kabuki) {
        this.baseAddress = addr;
        this.kabukiAddress = kabuki;

        // Builds the Apache transport from a TLS context limited to TLSv1.2 with the default
        // hostname verifier. Only the https scheme is registered, so this client serves https
        // addresses only.
        SystemDefaultDnsResolver dnsResolver = new SystemDefaultDnsResolver();
        SSLContext sslcontext = null;
        try {
            sslcontext = SSLContexts.custom().useProtocol("TLS").build();
        }
        catch (NoSuchAlgorithmException e) { e.printStackTrace(); }
        catch (KeyManagementException e) { e.printStackTrace(); }
        SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(
                sslcontext,
                new String[] {"TLSv1.2"},
                null,
                SSLConnectionSocketFactory.getDefaultHostnameVerifier());

        final Registry<ConnectionSocketFactory> registry = RegistryBuilder
                .<ConnectionSocketFactory>create()
                .register("https", sslsf)
                .build();

        // A basic connection manager holds one connection at a time. A second request that
        // overlaps the first fails with IllegalStateException, which handleException reports as
        // -1002.
        connManager = new BasicHttpClientConnectionManager(registry, null, null, dnsResolver);
        client = HttpClients.custom().setRetryHandler(new HttpRequestRetryHandler() {
            @Override
            public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {

                // executionCount counts failed attempts starting at 1. NoHttpResponseException is
                // retried on counts 1, 2 and 3 and refused on 4, giving at most four attempts; any
                // other IOException is not retried.
                if(executionCount > 3) {
                    Logger.Companion.d("BaseWebService","PMCore Maximum tries reached for client http pool (NoHttpResponseException)");
                    return false;
                }
                if (exception instanceof NoHttpResponseException) {
                    Logger.Companion.d("BaseWebService","PMCore No response from server on " + executionCount + " call (NoHttpResponseException)");
                    return true;
                }
                return false;
            }
        }).setConnectionManager(connManager).build();


    }


    /**
     * Sends a raw body with no Authorization or Content-type header, unlike the String overload.
     */
    private HttpPost makePostQuery(String query_string,  byte[] postData)
    {
        HttpPost httppost = new HttpPost(baseAddress + query_string);
        ByteArrayEntity entity = new ByteArrayEntity(postData);
        httppost.setEntity(entity);

        return httppost;
    }


    /**
     * Reads the whole body into a string, then consumes the entity and closes the response, which
     * releases the connection to the manager. Any exception along the way goes to handleException
     * and yields null.
     */
    private ApiReply ExecutePostQuery(HttpPost httppost){
        try{
            CloseableHttpResponse web_response = client.execute(httppost);
            HttpEntity resEntity = web_response.getEntity();
            final  StatusLine statusLine = web_response.getStatusLine();
            String result = EntityUtils.toString(resEntity);
            EntityUtils.consume(resEntity);
            web_response.close();
            return new ApiReply(result,statusLine.getStatusCode());

        } catch (Exception e){
            handleException(e);
            return null;
        }
    }
    /**
     * Maps exception types to event codes: any IOException, including NoHttpResponseException, to
     * -1001; IllegalStateException to -1002; InterruptedException to -1007; ExecutionException to
     * -1005; NullPointerException to -1003. Any other type is only printed, with no event.
     * IOException is checked first, so its subclasses never reach the later branches.
     */
    private void handleException(Exception e){

        e.printStackTrace();
        if (e instanceof IOException) {
            if ( BaseEvents != null)
                BaseEvents.OnEventOccured(-1001,"Ошибка интернет подключения");
        } else {
            if (e instanceof IllegalStateException) {
                if ( BaseEvents != null)
                    BaseEvents.OnEventOccured(-1002,"Ошибка: Предыдущий запрос ещё выполняется");
            } else {
                if (e instanceof InterruptedException) {
                    if (BaseEvents != null)
                        BaseEvents.OnEventOccured(-1007, "Ошибка интернет подключения");
                } else {
                    if (e instanceof ExecutionException) {
                        if (BaseEvents != null)
                            BaseEvents.OnEventOccured(-1005, "Ошибка интернет подключения");
                    } else {
                        if (e instanceof NullPointerException) {
                            if (BaseEvents != null)
                                BaseEvents.OnEventOccured(-1003, "Ошибка интернет подключения (пустой ответ).");
                        }
                    }
                }
            }
        }
    }

    /**
     * Apache path for a raw byte body; the query string is logged only in dev builds.
     */
    private ApiReply SendRawPost(String query_string, byte[] postData )
    {
        if (BuildHelper.isDev)
            Logger.Companion.d("BaseWebService", "PMCore SendRawPost POST Uri " + query_string);
        HttpPost httppost = makePostQuery(query_string, postData);
        return ExecutePostQuery(httppost);
    }


    /**
     * Posts raw bytes and parses the reply into rsploader's type. An unrecognised library choice
     * falls back to Apache.
     */
    public <T extends BaseResponse> T SendRawPostAndProcess(String query_string, byte[] postData, Class<T> rsploader) {
        if (BuildHelper.isDev)
            Logger.Companion.d("BaseWebService", "PMCore SendRawPostAndProcess POST Uri " + query_string);

        ApiReply reply = null;
        switch (PMEngine.choise_lib){
            case apache:
                reply = SendRawPost(query_string, postData);
                break;
            case okhttp:
                reply = SendRawPost_okhttp(query_string, postData);
                break;
            default:
                reply = SendRawPost(query_string, postData);
        }

        // A null reply means the request threw and handleException has already run. A mapped
        // failure is therefore reported twice: once there and once more as -1001 here.
        if (reply != null)
            return GetResponseObject(reply,rsploader, true);
        else {
            if ( BaseEvents != null)
                BaseEvents.OnEventOccured(-1001,"Ошибка интернет подключения");
            return null;
        }
    }

    /**
     * Content type for JSON bodies in SendPost_okhttp; the raw OkHttp path sends text/plain
     * instead.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Replaced on each construction, together with the static client.
     */
    BasicHttpClientConnectionManager connManager;


    /**
     * OkHttp path for a raw byte body sent as text/plain. Unlike the JSON path it adds no headers
     * or token, and it does not apply the dev-build address overrides from PMEngine.
     */
    private ApiReply SendRawPost_okhttp(String query_string, byte[] postData) {
        if(address!=null && kabuki!=null) {
            baseAddress = address;
            kabukiAddress = kabuki;
        }
        final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=utf-8");
        Logger.Companion.d("BaseWebService","PMCore using server:" + baseAddress);
        Logger.Companion.d("BaseWebService","PMCore using kabuki:" + kabukiAddress);
        Request request = new Request.Builder()
                .url(baseAddress + query_string)
                .post(RequestBody.create(MEDIA_TYPE, postData))
                .build();
        Response web_response;
        try{
            // A new client is built for every call, so requests share no connection pool or cache.
            web_response = getNewHttpClient().newCall(request).execute();
        } catch (IOException e) {
            handleException(e);
            return null;
        }
        int statusLine;
        // Reading the status code and reading the body are guarded separately; either failure is
        // reported and yields null.
        try {
            statusLine = web_response.code();
        } catch (NullPointerException e){
            handleException(e);
            return null;
        }
        try {
            // string() reads the whole body and closes the response.
            return new ApiReply(web_response.body().string(), statusLine);
        } catch (IOException e) {
            handleException(e);
            return null;
        }
    }

    /**
     * OkHttp JSON POST. The address and kabuki fields are applied first; in dev builds PMEngine's
     * address and kabuki then override them when both are non-null. The last values applied stay
     * in the fields.
     */
    private ApiReply SendPost_okhttp(String query_string, String postData, String transaction_status) {
        RequestBody requestBody = RequestBody.create(JSON, postData);
        if(address!=null && kabuki!=null) {
            baseAddress = address;
            kabukiAddress = kabuki;
        }
        if(BuildHelper.isDev) {
            if (PMEngine.getAddress() != null && PMEngine.getKabuki() != null ) {
                baseAddress = PMEngine.getAddress();
                kabukiAddress = PMEngine.getKabuki();
            }
        }
        // Device headers come from ClientParams; phoneId is read as a static field.
        ClientParams clientParams = new ClientParams();
        Logger.Companion.d("BaseWebService","PMCore using server:" + baseAddress);
        Logger.Companion.d("BaseWebService","PMCore using kabuki:" + kabukiAddress);
        Request.Builder request_builder = new Request.Builder()
                .url(baseAddress + query_string)
                .post(requestBody)
                .header("Content-type", "application/json")
                .header("phoneId", ClientParams.phoneId)
                .header("client-os", clientParams.get_client_os())
                .header("client-app-version", clientParams.get_client_app_version())
                .header("client-device-name", clientParams.get_client_device_name());
        // transaction_status must be non-null, because isEmpty is called outside the try. An empty
        // string, which the three-argument SendPostAndProcess passes, leaves out the
        // x-transaction-status header.
        if(!transaction_status.isEmpty())
            request_builder.header("x-transaction-status", transaction_status);
        Request request;
        if(access_token!=null) {
            request = request_builder.header("Authorization", "Bearer " + access_token).build();
        }else{
            request = request_builder.build();
        }
        try {
            Response web_response = getNewHttpClient().newCall(request).execute();
            return new ApiReply(web_response.body().string(), web_response.code());
        } catch (NullPointerException | IOException e) {
            handleException(e);
            return null;
        }
    }

    /**
     * OkHttp GET. path_string is used as the whole URL rather than appended to baseAddress, though
     * the address fields are still updated and logged. Headers and token handling match the JSON
     * POST.
     */
    private ApiReply Get_okhttp(String path_string) {
        ClientParams clientParams = new ClientParams();
        if(address!=null && kabuki!=null) {
            baseAddress = address;
            kabukiAddress = kabuki;
        }
        if(BuildHelper.isDev) {
            if (PMEngine.getAddress() != null && PMEngine.getKabuki() != null ) {
                baseAddress = PMEngine.getAddress();
                kabukiAddress = PMEngine.getKabuki();
            }
        }
        Logger.Companion.d("BaseWebService","PMCore using server:" + baseAddress);
        Logger.Companion.d("BaseWebService","PMCore using kabuki:" + kabukiAddress);
        Request.Builder request_builder = new Request.Builder()
                .url(path_string)
                .header("Content-type", "application/json")
                .header("phoneId", ClientParams.phoneId)
                .header("client-os", clientParams.get_client_os())
                .header("client-app-version", clientParams.get_client_app_version())
                .header("client-device-name", clientParams.get_client_device_name())
                .get();
        if(access_token!=null) {
            request_builder.header("Authorization", "Bearer " + access_token);
        }
        try {
            OkHttpClient client = getNewHttpClient();
            Response web_response = client.newCall(request_builder.build()).execute();
            Logger.Companion.d("Get_okhttp", web_response.toString());
            return new ApiReply(web_response.body().string(), web_response.code());
        } catch ( NullPointerException | IOException e) {
            return null;
        }
    }


    /**
     * Builds a fresh OkHttp client with 35-second connect, write and read timeouts, system DNS, no
     * cache and no automatic retry on connection failure. When PMEngine.getSSL() is true,
     * redirects between http and https are also set to be followed, and the builder passes through
     * enableTls12OnPreLollipop.
     */
    private OkHttpClient getNewHttpClient() {
        if (PMEngine.getSSL()) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .retryOnConnectionFailure(false)
                    .cache(null);
            builder.connectTimeout(35, TimeUnit.SECONDS)
                    .writeTimeout(35, TimeUnit.SECONDS)
                    .readTimeout(35, TimeUnit.SECONDS)
                    .dns(Dns.SYSTEM);
            return enableTls12OnPreLollipop(builder).build();

        }else{
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .followRedirects(true)
                    .retryOnConnectionFailure(false)
                    .cache(null);
            builder.connectTimeout(35, TimeUnit.SECONDS)
                    .writeTimeout(35, TimeUnit.SECONDS)
                    .readTimeout(35, TimeUnit.SECONDS)
                    .dns(Dns.SYSTEM);
            return  builder.build();
        }
    }

    // Currently returns the builder unchanged.
    private static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        return client;
    }


    /**
     * Apache JSON POST. The transaction status accepted by the four-argument SendPostAndProcess is
     * not sent on this path.
     */
    private ApiReply SendPost(String query_string, String postData) {
        HttpPost httppost = makePostQuery(query_string, postData);
        return ExecutePostQuery(httppost);
    }

    /**
     * Adds the bearer token when one is set, plus a JSON Content-type header, and encodes the body
     * as UTF-8. In dev builds it logs the URI and the body.
     */
    private HttpPost makePostQuery(String query_string, String postData) {
        HttpPost httppost = new HttpPost(baseAddress + query_string);

        if(access_token != null)
            httppost.setHeader("Authorization", "Bearer " + access_token);
        httppost.setHeader("Content-type", "application/json");

        httppost.setEntity(new StringEntity(postData, "UTF8"));
        if (BuildHelper.isDev)
            Logger.Companion.d("BaseWebService", "PMCore SendPost POST: path\n " + httppost.getURI() + ", \nrequest: " + postData);
        return httppost;
    }

    /**
     * Turns an ApiReply into T or null, checking in order. The HTTP status must pass
     * CheckHTTPStatus (else -1009), the body must be non-empty (else -1001), Gson must parse it
     * (else -1000), the result must be non-null (else -1001), and its code must be 0 or 3 (else
     * the server's code and message are reported). With sendExeption false no event is raised, but
     * null is still returned. Example: status 400 with body {"code":5,"message":"m"} passes the
     * status check and parses, then fails on code 5 and raises event 5 with "m".
     */
    private <T extends BaseResponse> T GetResponseObject(ApiReply reply, Class<T> rsploader, boolean sendExeption) {
        if(reply != null) {
            if (!CheckHTTPStatus(reply.status)) {
                if(this.BaseEvents!=null && sendExeption)
                    this.BaseEvents.OnEventOccured(-1009, "Ошибка интернет подключения (статус " + reply.status + ")");
                return null;
            }
        }
        if((reply == null) || (reply.data == null) || reply.data.isEmpty()) {
            if(this.BaseEvents!=null && sendExeption)
                this.BaseEvents.OnEventOccured(-1001,"Ошибка интернет подключения");
            return null;
        }
        if (BuildHelper.isDev)
            Logger.Companion.d("BaseWebService", reply.data  +" status " + reply.status );
        T rsp;
        try {
            GsonBuilder gsonb = new GsonBuilder();
            // Dates are parsed as year-month-day, a literal T, the time, then a numeric zone
            // offset such as +0300.
            gsonb.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            Gson gson = gsonb.create();
            rsp = gson.fromJson(reply.data, rsploader);
        }
        catch (JsonSyntaxException e) {
            e.printStackTrace();
            if(this.BaseEvents!=null && sendExeption)
                this.BaseEvents.OnEventOccured(-1000,"Некорректный ответ от сервера");
            return null;
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
            if(this.BaseEvents!=null && sendExeption)
                this.BaseEvents.OnEventOccured(-1000,"Некорректный ответ от сервера");
            return null;
        }
        if (rsp == null) {
            if(this.BaseEvents!=null && sendExeption)
                this.BaseEvents.OnEventOccured(-1001,"Ошибка интернет подключения (пустой ответ)");
            return null;
        }
        // Codes 0 and 3 both count as success, and the object is returned to the caller.
        if((rsp.code != 0) && (rsp.code != 3)) {
            if(this.BaseEvents!=null && sendExeption)
                this.BaseEvents.OnEventOccured(rsp.code, rsp.message);
            return null;
        }
        return rsp;
    }

    /**
     * Accepts 400, 401, 422 and 500 as well as 200, so their JSON bodies are still parsed and
     * judged by their code field. Any other status, such as 404 or 502, fails.
     */
    private boolean CheckHTTPStatus(int s) {
        if((s == 200) || (s == 400) || (s == 422) || (s == 401) || (s == 500))
            return true;

        return false;
    }

    /**
     * Serialises request with Gson and posts it as JSON. The OkHttp path gets an empty transaction
     * status, so no x-transaction-status header is sent. Unlike SendRawPostAndProcess, a null
     * reply returns null without an extra event.
     */
    public <T extends BaseResponse> T SendPostAndProcess(String query_string, Object request, Class<T> rsploader) {
        String postData = new Gson().toJson(request);
        if (BuildHelper.isDev)
            Logger.Companion.d("BaseWebService", postData);

        ApiReply reply = null;
        switch (PMEngine.choise_lib) {
            case apache:
                reply = SendPost(query_string, postData);
                break;
            case okhttp:
                reply = SendPost_okhttp(query_string, postData, "");
                break;
            default:
                reply = SendPost(query_string, postData);
        }

        if(reply != null) {
            if (BuildHelper.isDev)
                Logger.Companion.d("BaseWebService", reply.data);

            return GetResponseObject(reply, rsploader, true);
        }
        else
            return null;
    }

    /**
     * Same as the three-argument overload, except the transaction status reaches the server only
     * when PMEngine.choise_lib selects OkHttp, and on that path it must be non-null.
     */
    public <T extends BaseResponse> T SendPostAndProcess(String query_string, String transaction_status, Object request, Class<T> rsploader) {
        String postData = new Gson().toJson(request);
        if (BuildHelper.isDev)
            Logger.Companion.d("BaseWebService", postData);

        ApiReply reply = null;

        switch (PMEngine.choise_lib) {
            case apache:
                reply = SendPost(query_string, postData);
                break;
            case okhttp:
                reply = SendPost_okhttp(query_string, postData, transaction_status);
                break;
            default:
                reply = SendPost(query_string, postData);
        }

        if(reply != null) {
            if (BuildHelper.isDev)
                Logger.Companion.d("BaseWebService", reply.data);

            return GetResponseObject(reply, rsploader, true);
        }
        else
            return null;
    }

    /**
     * Always uses OkHttp, whatever choise_lib says, and parses with events turned off. A failed or
     * rejected GET therefore reaches the caller only as null.
     */
    public <T extends BaseResponse> T GetProcess(String query_string, Class<T> baseResponseClass) {

        ApiReply reply = null;
        reply = Get_okhttp(query_string);

        if(reply != null) {
            return GetResponseObject(reply, baseResponseClass, false);
        }
        else
            return null;
    }

    /**
     * Writes the static token, so the change affects every instance; null stops the Authorization
     * header from being added.
     */
    public void set_access_token(String access_token) {
        BaseWebService.access_token = access_token;
    }
}
