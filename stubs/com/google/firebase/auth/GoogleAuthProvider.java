/*
 * Stand-in for Firebase Authentication's Google provider (see FirebaseAuth). The account is the one
 * the Google ID token (a JWT) names: its "sub", "email", "name" and "picture" claims.
 */
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /**
     * The access token is ignored. The ID token's signature is never verified here, unlike real
     * Firebase; only its payload claims are read.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }

    static final class Claims {
        String subject;
        String email;
        String name;
        String picture;

        static Claims parse(String idToken) {
            if (idToken == null)
                return null;
            String[] parts = idToken.split("\\.");
            if (parts.length < 2)
                return null;
            try {
                JSONObject payload = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
                Claims claims = new Claims();
                claims.subject = payload.getString("sub");
                claims.email = payload.optString("email", null);
                claims.name = payload.optString("name", null);
                claims.picture = payload.optString("picture", null);
                return claims;
            } catch (JSONException | IllegalArgumentException e) {
                return null;
            }
        }
    }
}
