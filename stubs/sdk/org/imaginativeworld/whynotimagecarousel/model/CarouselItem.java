package org.imaginativeworld.whynotimagecarousel.model;

// Stand-in for the "whynotimagecarousel" image-carousel library, which no registry serves. Only
// the members the app calls.

public class CarouselItem {
    private final String imageUrl;

    public CarouselItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
