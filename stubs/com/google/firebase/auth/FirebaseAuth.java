/*
 * Stand-in for Firebase Authentication (not served by the registry): accounts live in this
 * process's memory. E-mail accounts sign in with their password; a Google credential signs in (and
 * on first use creates) the account named by its ID token. Results come as play-services Tasks.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, FirebaseUser> googleUsers = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * Failures here are IllegalArgumentException or IllegalStateException, not the
     * FirebaseAuthException subclasses of the real library. The only e-mail check is for an "@",
     * and every returned Task is already complete.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !email.contains("@"))
            return Tasks.forException(new IllegalArgumentException("The email address is badly formatted."));
        if (password == null || password.length() < 6)
            return Tasks.forException(new IllegalArgumentException("The password must be 6 characters long or more."));
        if (usersByEmail.containsKey(email))
            return Tasks.forException(new IllegalStateException("The email address is already in use by another account."));
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email, null, null);
        usersByEmail.put(email, user);
        passwords.put(email, password);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!passwords.containsKey(email))
            return Tasks.forException(new IllegalStateException("There is no user record corresponding to this identifier."));
        if (!passwords.get(email).equals(password))
            return Tasks.forException(new IllegalStateException("The password is invalid or the user does not have a password."));
        currentUser = usersByEmail.get(email);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleAuthProvider.Claims claims = GoogleAuthProvider.Claims.parse(credential.getIdToken());
        if (claims == null)
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed."));
        FirebaseUser user = googleUsers.get(claims.subject);
        if (user == null) {
            if (claims.email != null && passwords.containsKey(claims.email))
                return Tasks.forException(new IllegalStateException("An account already exists with the same email address but different sign-in credentials."));
            user = new FirebaseUser(UUID.randomUUID().toString(), claims.email, claims.name, claims.picture);
            googleUsers.put(claims.subject, user);
            if (claims.email != null)
                usersByEmail.put(claims.email, user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        List<String> methods = new ArrayList<>();
        if (passwords.containsKey(email))
            methods.add("password");
        else if (usersByEmail.containsKey(email))
            methods.add("google.com");
        return Tasks.forResult(new SignInMethodQueryResult(Collections.unmodifiableList(methods)));
    }
}
