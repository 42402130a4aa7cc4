/*
 * Declares one method that injects members into a given PhotoMakeActivity.
 */
package app.textphoto.di;

import com.android.photo.xjxx.app.textphoto.PhotoMakeActivity;

public interface PhotoMakeActivityMembersInjector {
    void injectMembers(PhotoMakeActivity photoMakeActivity);
}
