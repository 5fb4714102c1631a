// Stand-in for jaku (com.jaku.core, not served here): the Roku ECP key names that a key press
// request carries.
package com.jaku.core;

public enum KeypressKeyValues {
    HOME("Home"), REV("Rev"), FWD("Fwd"), PLAY("Play"), SELECT("Select"), LEFT("Left"), RIGHT("Right"),
    DOWN("Down"), UP("Up"), BACK("Back"), INTANT_REPLAY("InstantReplay"), INFO("Info"),
    BACKSPACE("Backspace"), SEARCH("Search"), ENTER("Enter"), VOLUME_DOWN("VolumeDown"),
    VOLUME_MUTE("VolumeMute"), VOLUME_UP("VolumeUp"), POWER_ON("PowerOn"), POWER_OFF("PowerOff"),
    LIT_("Lit_");

    private final String value;

    KeypressKeyValues(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
