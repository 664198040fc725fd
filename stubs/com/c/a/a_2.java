package com.c.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an obfuscated statistics (analytics) service, which no registry serves. Nothing
 * is sent anywhere: it keeps the client info, the foreground state and the logged lines in
 * memory.
 */
public class a_2 {

    private static final int MAX_LINES = 999;
    private static a_2 instance;

    private final List<String> lines = new ArrayList<>();
    private String clientInfo;
    private boolean prepared;
    private boolean foreground;

    private a_2() {
    }

    /** The one instance, made on first call. */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Sets the client description sent with every batch. */
    public void a(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    /** Logs the start-up line. */
    public void b(String line) {
        add(line);
    }

    /** An activity came to the foreground. */
    public void c() {
        foreground = true;
    }

    /** An activity went to the background. */
    public void b() {
        foreground = false;
    }

    public void record(String line) {
        add(line);
    }

    public void addRecord(String line) {
        add(line);
    }

    /** Opens the sending channel. */
    public void prepare() {
        prepared = true;
    }

    public void sendLog(String line) {
        add(line);
    }

    private synchronized void add(String line) {
        if (lines.size() >= MAX_LINES) {
            lines.remove(0);
        }
        lines.add(line);
    }
}
