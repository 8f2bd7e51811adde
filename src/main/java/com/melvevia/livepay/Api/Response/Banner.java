/*
 * Gson shape of one banner; CustomPagerAdapter hands Image to Glide to load.
 */
package com.melvevia.livepay.Api.Response;

public class Banner {
    private String Image;

    public String getImage() {
        return Image;
    }
}
