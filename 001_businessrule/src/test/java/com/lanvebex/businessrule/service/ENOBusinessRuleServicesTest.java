/*
 * Starts Jetty with the Jersey application ENOBusinessRuleServicesModeler mounted under the
 * collabServices path, posts JSON bodies to its op/run endpoint and compares each parsed answer
 * with an expected JSON object. The server and URI are static: they are built once before all
 * tests and stopped after them, so every test shares one server. Bodies and expectations are
 * written with single quotes that are turned into double quotes before sending or parsing, so no
 * value here can hold an apostrophe. Signed-in requests carry Basic credentials for alice.
 */
package com.lanvebex.businessrule.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.json.Json;
import jakarta.json.JsonObject;

import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.servlet.ServletContainer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 1: the REST service in Jetty, running the sample rules of stubs/rules for the type Part. */
class ENOBusinessRuleServicesTest {

    private static Server server;
    private static URI uri;
    private static final HttpClient client = HttpClient.newHttpClient();

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back after start.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        ServletContextHandler context = new ServletContextHandler();
        ServletContainer jersey = new ServletContainer(ResourceConfig.forApplication(new ENOBusinessRuleServicesModeler()));
        // The wildcard mapping gives only the prefix; the URI adds op/run after it.
        context.addServlet(new ServletHolder(jersey), "/resources/v1/collabServices/businessrule/*");
        server.setHandler(context);
        server.start();
        // The connector knows its local port only once the server has started, so the URI is built
        // last.
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        uri = URI.create("http://127.0.0.1:" + port + "/resources/v1/collabServices/businessrule/op/run");
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * Posts with a JSON content type. signedIn decides whether the Basic Authorization header goes
     * along, and the 401 test needs it left out.
     */
    private static HttpResponse<String> post(String body, boolean signedIn) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(uri).header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(body.replace('\'', '"')));
        if (signedIn) {
            request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString("alice:secret".getBytes()));
        }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Fails unless the status is 200, then parses the body so it can be compared whole with
     * json(...).
     */
    private static JsonObject run(String body) throws Exception {
        HttpResponse<String> response = post(body, true);
        assertEquals(200, response.statusCode());
        return Json.createReader(new StringReader(response.body())).readObject();
    }

    private static JsonObject json(String text) {
        return Json.createReader(new StringReader(text.replace('\'', '"'))).readObject();
    }

    /**
     * Template for a create request, where %d is the brID choosing the opening and %s is the type.
     * name is a basic attribute, and Material and Length are UI attributes with blAccess 7.
     */
    private static final String NEW_PART = "{'BRInfo':{'brID':%d},'valuate':[{'type':'%s','interfaces':['Finish'],'attributes':["
        + "{'name':'name','value':'P-001','basicAttribute':true},"
        + "{'name':'Material','value':'Steel','forUI':true,'blAccess':7,'visible':false,'isReadOnly':false,'range':['Steel','Brass']},"
        + "{'name':'Length','value':'25','dimensionType':'Length','unitName':'mm','forUI':true,'blAccess':7,'visible':true}]}]}";

    @Test
    void runsTheRuleOnAnObjectBeingCreated() throws Exception {
        // Material becomes visible with a new range, and Length becomes read-only with a severity
        // 2 notification. Length's value comes back as 25, as sent in mm, and an empty range still
        // appears as an empty array.
        assertEquals(json("{'status':'success','result':["
            + "{'name':'name','basicAttribute':true,'value':'P-001'},"
            + "{'name':'Material','value':'Steel','visible':true,'isReadOnly':false,'range':['Steel','Aluminium']},"
            + "{'name':'Length','value':'25','visible':true,'isReadOnly':true,'range':[],'notif':{'sev':2,'msg':'Check the length'}}]}"),
            run(String.format(NEW_PART, 2, "Part")));
    }

    @Test
    void runsTheRuleOnAnObjectBeingEditedWithinItsAccessFlags() throws Exception {
        // Edit request with lower access flags: Material 5, Length 3, Colors 0. Count and Note
        // carry no UI flag, and Note has a null value.
        JsonObject answer = run("{'BRInfo':{'brID':4},'valuate':[{'type':'Part','objectId':'obj-42','attributes':["
            + "{'name':'Material','value':'Steel','forUI':true,'blAccess':5,'visible':true,'isReadOnly':false},"
            + "{'name':'Length','value':'2','dimensionType':'Length','unitName':'in','forUI':true,'blAccess':3,'notif':{'sev':3,'msg':'old'}},"
            + "{'name':'Colors','value':['red','blue'],'forUI':true,'blAccess':0},"
            + "{'name':'Count','value':3,'dimensionType':null,'unitName':null},{'name':'Note','value':null}]}]}");
        // Unlike the create answer, Material has no isReadOnly and Length has no visible key.
        // Count and Note are left out, and Colors, a list value, comes back as an array.
        assertEquals(json("{'status':'success','result':["
            + "{'name':'Material','value':'Steel','visible':true,'range':[]},"
            + "{'name':'Length','value':'2','isReadOnly':false,'range':[],'notif':{'sev':1,'msg':'Length is fixed once released'}},"
            + "{'name':'Colors','value':['red','blue']}]}"), answer);
    }

    @Test
    void answersNothingWhereNoRuleRuns() throws Exception {
        // Where no rule runs, the answer is only an empty result array, with no status key.
        JsonObject empty = json("{'result':[]}");
        assertEquals(empty, run(String.format(NEW_PART, 2, "Screw")), "no rule for the type");
        // brID 1 is an opening not meant for the UI and 9 is no opening at all; both still answer
        // 200 with the empty result.
        assertEquals(empty, run(String.format(NEW_PART, 1, "Part")), "an opening that is not for the UI");
        assertEquals(empty, run(String.format(NEW_PART, 9, "Part")), "no such opening");
    }

    @Test
    void refusesWhoIsNotSignedIn() throws Exception {
        // Without the Authorization header the service answers 401.
        assertEquals(401, post(String.format(NEW_PART, 2, "Part"), false).statusCode());
    }

    @Test
    void refusesABodyItCannotRun() throws Exception {
        // A body without valuate and a truncated JSON text both give 400.
        assertEquals(400, post("{'BRInfo':{'brID':2}}", true).statusCode());
        assertEquals(400, post("{'BRInfo':", true).statusCode());
    }
}
