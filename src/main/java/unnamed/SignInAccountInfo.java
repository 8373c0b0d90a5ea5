/*
 * Parcelable holder of a version code, an Android Account, a session id and a GoogleSignInAccount.
 * It is written as a headered parcel with fields 1 to 4 and recreated through its CREATOR.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountInfo extends ParcelableBase {
    public static final Parcelable.Creator<SignInAccountInfo> CREATOR = new ParcelCreator(19);
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int sessionId;
    public final int versionCode;

    public SignInAccountInfo(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here is closed by finishHeader after the last field. The
        // ints with ids 1 and 3 get manual headers before writeInt, while the parcelable fields
        // pass their ids and the caller's flags to writeParcelable.
        int header = BaseItem.startHeader(parcel, 20293);
        BaseItem.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        BaseItem.writeParcelable(parcel, 2, this.account, flags);
        BaseItem.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sessionId);
        BaseItem.writeParcelable(parcel, 4, this.signInAccount, flags);
        BaseItem.finishHeader(parcel, header);
    }
}
