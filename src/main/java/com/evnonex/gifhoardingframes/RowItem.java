package com.evnonex.gifhoardingframes;

/**
 * One entry of the effects gallery: the drawable id of its thumbnail.
 */
public class RowItem {

    /**
     * A drawable resource id, passed straight to ImageView.setImageResource by the adapter.
     */
    private int imageId;

    public RowItem(int imageId) {
        this.imageId = imageId;
    }

    public int getImageId() {
        return imageId;
    }
}
