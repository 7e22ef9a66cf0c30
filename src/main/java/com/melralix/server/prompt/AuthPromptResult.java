package com.melralix.server.prompt;

/**
 * What the user answered to a request for a user name and password.
 */
public class AuthPromptResult {

    private final String username;

    private final String password;

    private final String domain;

    /**
     * The values are kept exactly as given. Nothing is checked, so any of them may be null.
     */
    public AuthPromptResult(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDomain() {
        return domain;
    }
}
