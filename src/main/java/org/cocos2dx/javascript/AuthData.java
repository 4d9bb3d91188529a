/*
 * Holds a signed-in account's id and id token, sent to the script as NAuthSuccess JSON.
 */
package org.cocos2dx.javascript;

public class AuthData {

	public String id;
	public String idToken;

	public AuthData(String id, String idToken) {
		this.id = id;
		this.idToken = idToken;
	}
}
