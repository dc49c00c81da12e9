/*
 * Reads the plugin's config.yml into typed fields and serves them through getters to the rest of
 * the plugin. loadConfig must run before any getter is used; until then every field holds its Java
 * default of 0, false or null. A few values are normalised while loading: the name tag view is cut
 * to 16 characters, the style key is uppercased, and non-positive title timings fall back to 10.
 * The fields keep what was read until loadConfig runs again.
 */
package pl.meltarix.newbieprotection.data;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import pl.meltarix.newbieprotection.style.NameTagStyle;

public final class PluginConfiguration {

    private final Plugin plugin;

    private int protectionTime;
    private boolean nameTagStatus;
    private String nameTagView;
    private NameTagStyle nameTagStyle;

    /**
     * Decides in NewbieProtection whether the protection command gets an executor at all.
     */
    private boolean protectionCommandStatus;

    /**
     * Checked on each command use in ProtectionCommand, together with
     * protectionDisablerCommandName, which is matched case-insensitively against the first
     * argument.
     */
    private boolean protectionDisablerCommandStatus;
    private String protectionDisablerCommandName;

    private boolean actionBarStatus;
    private String actionBarMessage;

    private int titleFadeIn;
    private int titleStay;
    private int titleFadeOut;

    private boolean titleStartStatus;
    private String titleStartUp;
    private String titleStartDown;

    private boolean titleEndStatus;
    private String titleEndUp;
    private String titleEndDown;

    private String titleProtectionYouHaveUp;
    private String titleProtectionYouHaveDown;

    private String titleProtectionSomeoneHaveUp;
    private String titleProtectionSomeoneHaveDown;

    private String noProtectionMessage;
    /**
     * Each entry is sent as a separate chat line, and ProtectionCommand replaces {TIME} in each
     * one.
     */
    private List<String> haveProtectionMessage;
    private String disableProtectionMessage;

    public PluginConfiguration(Plugin plugin){
        this.plugin = plugin;
    }

    /**
     * saveDefaultConfig writes the bundled config.yml to the plugin's data folder only when no
     * such file exists there, so edits made on the server are kept; every read below comes from
     * the loaded configuration.
     */
    public void loadConfig(){
        this.plugin.saveDefaultConfig();
        FileConfiguration fc = this.plugin.getConfig();

        this.protectionTime = fc.getInt("protectionTime");

        this.nameTagStatus = fc.getBoolean("nameTag.status");
        this.nameTagView = fc.getString("nameTag.view");
        // Keeps at most the first 16 characters, so a 20-character view loses its last 4.
        if (this.nameTagView.length() > 16) this.nameTagView = this.nameTagView.substring(0, 16);
        String nameTagType = fc.getString("nameTag.type");
        // Uppercasing lets the type be written in any case in the file; a missing type stays null
        // and is passed to NameTagStyle.get as is.
        if (nameTagType != null) nameTagType = nameTagType.toUpperCase();

        this.nameTagStyle = NameTagStyle.get(nameTagType);

        this.actionBarStatus = fc.getBoolean("actionBar.status");
        this.actionBarMessage = fc.getString("actionBar.message");

        this.titleFadeIn = fc.getInt("title.settings.fadeIn");
        this.titleStay = fc.getInt("title.settings.stay");
        this.titleFadeOut = fc.getInt("title.settings.fadeOut");

        // Timings of zero or below, including the 0 that getInt gives for an unset key, are
        // replaced by 10, so a fadeIn of -5 becomes 10 while 25 is kept.
        if (this.titleFadeIn <= 0) this.titleFadeIn = 10;
        if (this.titleStay <= 0) this.titleStay = 10;
        if (this.titleFadeOut <= 0) this.titleFadeOut = 10;

        this.titleStartStatus = fc.getBoolean("title.start.status");
        this.titleStartUp = fc.getString("title.start.up");
        this.titleStartDown = fc.getString("title.start.down");


        this.titleEndStatus = fc.getBoolean("title.end.status");
        this.titleEndUp = fc.getString("title.end.up");
        this.titleEndDown = fc.getString("title.end.down");

        this.titleProtectionYouHaveUp = fc.getString("title.protection.youhave.up");
        this.titleProtectionYouHaveDown = fc.getString("title.protection.youhave.down");

        this.titleProtectionSomeoneHaveUp = fc.getString("title.protection.someonehave.up");
        this.titleProtectionSomeoneHaveDown = fc.getString("title.protection.someonehave.down");

        this.protectionCommandStatus = fc.getBoolean("protectionCommandStatus");

        this.protectionDisablerCommandStatus = fc.getBoolean("protectionDisablerCommandStatus");
        this.protectionDisablerCommandName = fc.getString("protectionDisablerCommandName");

        this.noProtectionMessage = fc.getString("messages.noProtection");
        // getStringList returns a list even when the key is absent, an empty one in that case, so
        // callers can iterate it without a null check.
        this.haveProtectionMessage = fc.getStringList("messages.haveProtection");
        this.disableProtectionMessage = fc.getString("messages.disableProtection");
    }

    public int getProtectionTime() {
        return protectionTime;
    }

    public boolean isNameTagStatus() {
        return nameTagStatus;
    }

    public String getNameTagView() {
        return nameTagView;
    }

    public NameTagStyle getNameTagStyle() {
        return nameTagStyle;
    }

    public boolean isProtectionCommandStatus() {
        return protectionCommandStatus;
    }

    public boolean isProtectionDisablerCommandStatus() {
        return protectionDisablerCommandStatus;
    }

    public String getProtectionDisablerCommandName() {
        return protectionDisablerCommandName;
    }

    public boolean isActionBarStatus() {
        return actionBarStatus;
    }

    public String getActionBarMessage() {
        return actionBarMessage;
    }

    public int getTitleFadeIn() {
        return titleFadeIn;
    }

    public int getTitleStay() {
        return titleStay;
    }

    public int getTitleFadeOut() {
        return titleFadeOut;
    }

    public boolean isTitleStartStatus() {
        return titleStartStatus;
    }

    public String getTitleStartUp() {
        return titleStartUp;
    }

    public String getTitleStartDown() {
        return titleStartDown;
    }

    public boolean isTitleEndStatus() {
        return titleEndStatus;
    }

    public String getTitleEndUp() {
        return titleEndUp;
    }

    public String getTitleEndDown() {
        return titleEndDown;
    }

    public String getTitleProtectionYouHaveUp() {
        return titleProtectionYouHaveUp;
    }

    public String getTitleProtectionYouHaveDown() {
        return titleProtectionYouHaveDown;
    }

    public String getTitleProtectionSomeoneHaveUp() {
        return titleProtectionSomeoneHaveUp;
    }

    public String getTitleProtectionSomeoneHaveDown() {
        return titleProtectionSomeoneHaveDown;
    }

    public String getNoProtectionMessage() {
        return noProtectionMessage;
    }

    public List<String> getHaveProtectionMessage() {
        return haveProtectionMessage;
    }

    public String getDisableProtectionMessage() {
        return disableProtectionMessage;
    }

}
