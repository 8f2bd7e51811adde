/*
 * Holds the user-list reply that UserListStatus in EndPointInterface returns: a status string, a
 * message, and the retailer rows that UserListAdapter shows. It has only getters and setters, with
 * nothing checked or derived.
 */
package com.melvevia.livepay.Userlist.dto;

import java.util.ArrayList;

public class UserListResponse {

    private String RESPONSESTATUS;
    private String message;

    /**
     * Rows in the order the reply gives them; stays null until set.
     */
    private ArrayList<UserListRetailer> UserList;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<UserListRetailer> getUserList() {
        return UserList;
    }

    public void setUserList(ArrayList<UserListRetailer> userList) {
        UserList = userList;
    }
}
