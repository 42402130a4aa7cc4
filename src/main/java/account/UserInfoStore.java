/*
 * Every accessor goes to PrefsStore afresh. Getters read the stored object and return one field.
 * Setters read the object, change one field and write it all back, so the other fields survive
 * each change.
 */
package account;

import com.android.photo.xjxx.api.model.entity.UserInfo;

import app.support.PrefsStore;

/**
 * The signed-in user's profile as the app keeps it: the UserInfo that login stored under
 * "user_info", read and changed field by field. The avatar is the local picture when one was
 * chosen here, else the server's picture.
 */
public class UserInfoStore {
    private static final String KEY = "user_info";
    private static final UserInfoStore INSTANCE = new UserInfoStore();

    public static UserInfoStore getInstance() {
        return INSTANCE;
    }

    /**
     * Never returns null: with nothing stored, getters see a new UserInfo's defaults, and a setter
     * writes a profile holding only that one field.
     */
    private UserInfo read() {
        UserInfo info = PrefsStore.getInstance().getObject(KEY, UserInfo.class);
        return info != null ? info : new UserInfo();
    }

    private void write(UserInfo info) {
        PrefsStore.getInstance().putObject(KEY, info);
    }

    public void clear() {
        PrefsStore.getInstance().remove(KEY);
    }

    public int getId() {
        return read().getId();
    }

    public String getMobile() {
        return read().getMobile();
    }

    public String getAvatar() {
        UserInfo info = read();
        // An empty local path counts as none: a local path of "" gives the server avatar.
        return info.getLocalAvatar() != null && !info.getLocalAvatar().isEmpty() ? info.getLocalAvatar() : info.getAvatar();
    }

    /**
     * Changes only the local path; the server address stays, and setting the path to null or ""
     * brings it back into use.
     */
    public void setAvatar(String path) {
        UserInfo info = read();
        info.setLocalAvatar(path);
        write(info);
    }

    /**
     * While a local path is stored, getAvatar keeps returning that path instead of this address.
     */
    public void setAvatarUrl(String url) {
        UserInfo info = read();
        info.setAvatar(url);
        write(info);
    }

    public String getNickname() {
        return read().getNick_name();
    }

    public void setNickname(String nickname) {
        UserInfo info = read();
        info.setNick_name(nickname);
        write(info);
    }

    public String getDescription() {
        return read().getDescription();
    }

    public void setDescription(String description) {
        UserInfo info = read();
        info.setDescription(description);
        write(info);
    }

    public int getSex() {
        return read().getGender();
    }

    public void setSex(int sex) {
        UserInfo info = read();
        info.setGender(sex);
        write(info);
    }

    public String getBirthday() {
        return read().getBirthday();
    }

    public void setBirthday(String birthday) {
        UserInfo info = read();
        info.setBirthday(birthday);
        write(info);
    }
}
