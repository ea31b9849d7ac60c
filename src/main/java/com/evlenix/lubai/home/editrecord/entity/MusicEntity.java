/*
 * Holds the music list that EditorActivity's MusicView reads: a null list is treated as empty,
 * each track's name fills a single-choice list, and a tapped row only changes the shown music
 * title.
 */
package com.evlenix.lubai.home.editrecord.entity;

import java.util.List;

/**
 * The background music the editor offers.
 */
public class MusicEntity {
    /**
     * Null until set; the editor checks for null before copying the tracks into its own list.
     */
    private List<MusicListBean> musicList;

    public List<MusicListBean> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MusicListBean> musicList) {
        this.musicList = musicList;
    }

    /**
     * One piece of music; duration in seconds.
     */
    public static class MusicListBean {
        private int id;
        private String name;
        private String url;
        private int duration;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The editor shows this both as the list row and, after a tap, in the music title.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
