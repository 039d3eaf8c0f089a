/*
 * Exposes a POST endpoint that authenticates the caller, reads a JSON object from the request body
 * and hands it to BusinessRuleAdaptor.runBusinessRuleForObject. An authentication failure answers
 * 401 Unauthorized and a null result answers 400 Bad Request; otherwise the result JSON is sent as
 * the body with 200 OK.
 */
package com.lanvebex.businessrule.service;

import com.lanvebex.businessrule.BusinessRuleAdaptor;
import com.lanvebex.platform.restServices.RestService;

import jakarta.json.Json;
import jakarta.json.JsonObject;
import jakarta.json.JsonReader;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;

@Path("/op/")
public class ENOBusinessRuleServices extends RestService {
   public ENOBusinessRuleServices() {
   }

   @POST
   @Path("/run")
   @Consumes({"application/json", "application/ds-json"})
   @Produces({"application/json", "application/ds-json"})
   public Response runBusinessRule(@Context HttpServletRequest request, @Context HttpServletResponse response) throws Exception {

      matrix.db.Context matrixCtx = null;
      try {
         // Only WebApplicationException maps to 401; any other exception from authentication
         // propagates out of the method.
         matrixCtx = getAuthenticatedContext(request, true);
      } catch (WebApplicationException ex) {
         ex.printStackTrace();
         return Response.status(Response.Status.UNAUTHORIZED).build();
      }

      JsonObject objV2Json = null;
      // try-with-resources closes the reader once the payload has been run, including when reading
      // or running throws.
      try (JsonReader reader = Json.createReader(request.getInputStream())) {
         // Errors while reading or running are printed; the caller gets 400 Bad Request.
         JsonObject payload = reader.readObject();
         objV2Json = BusinessRuleAdaptor.runBusinessRuleForObject(matrixCtx, payload);
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      if (objV2Json == null) {
         return Response.status(Response.Status.BAD_REQUEST).build();
      }
      return Response.ok(objV2Json.toString()).build();
   }
}
