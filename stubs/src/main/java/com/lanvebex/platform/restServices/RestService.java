// Stand-in for the platform, which can't be had: a plain sign-in. Any user named by HTTP Basic
// credentials is taken as signed in; there is no password check.
package com.lanvebex.platform.restServices;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import matrix.db.Context;

public class RestService {

    protected Context getAuthenticatedContext(HttpServletRequest request, boolean checkSecurity) {
        String header = request.getHeader("Authorization");
        if (header != null && header.regionMatches(true, 0, "Basic ", 0, 6)) {
            try {
                String credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
                String user = credentials.split(":", 2)[0];
                if (!user.isEmpty()) {
                    return new Context(user);
                }
            } catch (IllegalArgumentException e) {
                // not Base64: not signed in
            }
        }
        throw new WebApplicationException("Not signed in", Response.Status.UNAUTHORIZED);
    }
}
