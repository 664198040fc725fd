/*
 * A flight message that can be passed through an Android Parcel. writeToParcel and CREATOR must
 * write and read the three strings in the same order, or the fields come back swapped.
 */
package airport.api.Serverimpl.bcia.model;

import android.os.Parcel;
import android.os.Parcelable;

/** 航班动态消息 */
public class MsgListBean implements Parcelable {
	public String content;
	public String time;
	public String groupDate;

	public MsgListBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(content);
		out.writeString(time);
		out.writeString(groupDate);
	}

	public static final Creator<MsgListBean> CREATOR = new Creator<MsgListBean>() {
		@Override
		public MsgListBean createFromParcel(Parcel in) {
			// Reads in the order they were written: content, time, groupDate. Changing one side
			// without the other mixes up the fields.
			MsgListBean bean = new MsgListBean();
			bean.content = in.readString();
			bean.time = in.readString();
			bean.groupDate = in.readString();
			return bean;
		}

		@Override
		public MsgListBean[] newArray(int size) {
			return new MsgListBean[size];
		}
	};
}
