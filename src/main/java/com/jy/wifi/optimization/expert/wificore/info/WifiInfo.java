package com.jy.wifi.optimization.expert.wificore.info;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

import app.wifi.WifiCipherKind;

/**
 * One nearby network built from a scan result. The natural order puts the connected network first,
 * then the others by signal, strongest first.
 */
public class WifiInfo implements Parcelable, Comparable<WifiInfo> {
    public String ssid;
    public String remark;
    public String capabilities;
    public String status;
    public String security;
    public String bssid;
    public int level;
    public int signalLevel;
    public int frequency;
    public int channel;
    public WifiCipherKind cipherKind;
    /**
     * scanResult and configuration are not parcelled, so they are null on an instance made by
     * CREATOR.
     */
    public ScanResult scanResult;
    public WifiConfiguration configuration;
    public boolean saved;
    public boolean available;
    public boolean connected;
    public boolean placeholder;

    public WifiInfo() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; adding or moving a field
     * needs the same change in both.
     */
    protected WifiInfo(Parcel in) {
        ssid = in.readString();
        remark = in.readString();
        capabilities = in.readString();
        status = in.readString();
        security = in.readString();
        bssid = in.readString();
        level = in.readInt();
        signalLevel = in.readInt();
        frequency = in.readInt();
        channel = in.readInt();
        int kind = in.readInt();
        cipherKind = kind < 0 ? null : WifiCipherKind.values()[kind];
        saved = in.readByte() != 0;
        available = in.readByte() != 0;
        connected = in.readByte() != 0;
        placeholder = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(remark);
        dest.writeString(capabilities);
        dest.writeString(status);
        dest.writeString(security);
        dest.writeString(bssid);
        dest.writeInt(level);
        dest.writeInt(signalLevel);
        dest.writeInt(frequency);
        dest.writeInt(channel);
        // -1 stands for no cipher kind. The ordinal ties the parcel to WifiCipherKind's constant
        // order, so writer and reader need the same enum.
        dest.writeInt(cipherKind == null ? -1 : cipherKind.ordinal());
        dest.writeByte((byte) (saved ? 1 : 0));
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (connected ? 1 : 0));
        dest.writeByte((byte) (placeholder ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WifiInfo> CREATOR = new Creator<WifiInfo>() {
        @Override
        public WifiInfo createFromParcel(Parcel in) {
            return new WifiInfo(in);
        }

        @Override
        public WifiInfo[] newArray(int size) {
            return new WifiInfo[size];
        }
    };

    /** Signal strength in percent (0 to 99). */
    public int getStrength() {
        return signalLevel;
    }

    public void setStrength(int strength) {
        this.signalLevel = strength;
    }

    public String getEncryptionType() {
        return security;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public int compareTo(WifiInfo other) {
        if (connected != other.connected) {
            return connected ? -1 : 1;
        }
        // The arguments are swapped for descending order, so a stronger signal sorts first. Equal
        // entries compare as 0 and keep their order under a stable sort.
        return Integer.compare(other.signalLevel, signalLevel);
    }
}
