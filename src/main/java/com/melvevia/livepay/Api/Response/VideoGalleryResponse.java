/*
 * Gson shape of a gallery answer whose lowercase data key holds Banner entries.
 */
package com.melvevia.livepay.Api.Response;

import java.util.ArrayList;

public class VideoGalleryResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<Banner> data;

    public ArrayList<Banner> getData() {
        return data;
    }
}
