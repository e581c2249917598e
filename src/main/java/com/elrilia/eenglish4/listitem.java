/*
 * A value holder filled once by the constructor; the fields are package-private, so code in this
 * package can also read sound, which has no getter.
 */
package com.elrilia.eenglish4;

/**
 * One row of the track list: its title, its image's drawable id and its raw sound id.
 */
public class listitem {
    String title;
    int img;
    int sound;

    public listitem(String title, int img, int sound) {
        this.title = title;
        this.img = img;
        this.sound = sound;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
