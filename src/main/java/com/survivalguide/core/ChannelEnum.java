package com.survivalguide.core;

/**
 * Release channels; the description is the channel tag given to analytics.
 */
public enum ChannelEnum {
    VIVO("vivo");

    private final String desc;

    ChannelEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
