/*
 * Binds every view field of FlightDetailFragment to the view with the matching resource id inside
 * a given root view, and later clears those same fields. The constructor writes straight into the
 * fragment's fields, so it needs the fragment's layout already inflated into source; unbind
 * releases the fragment and nulls each field again. The two methods must stay in step field for
 * field, and unbind works only once per binding instance because it clears target first and throws
 * if target is already null.
 */
package cn.norvedex.app.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norvedex.R;
import cn.bingoogolapple.bgabanner.BGABanner;

public class FlightDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled in; it is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private FlightDetailFragment target;

    @UiThread
    public FlightDetailFragment_ViewBinding(FlightDetailFragment target, View source) {
        this.target = target;

        // The quoted text is only a label for the error raised when the view is missing or has the
        // wrong type; it should match the field name so the message points at the right field.
        target.airways = Utils.findRequiredViewAsType(source, R.id.airways, "field 'airways'", TextView.class);
        target.airwaysEnglish = Utils.findRequiredViewAsType(source, R.id.airways_english, "field 'airwaysEnglish'", TextView.class);
        target.planeStyleTag = Utils.findRequiredViewAsType(source, R.id.plane_style_tag, "field 'planeStyleTag'", TextView.class);
        target.planeStyle = Utils.findRequiredViewAsType(source, R.id.plane_style, "field 'planeStyle'", TextView.class);
        target.fly = Utils.findRequiredViewAsType(source, R.id.fly, "field 'fly'", ImageView.class);
        target.departure = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departure'", TextView.class);
        target.arrive = Utils.findRequiredViewAsType(source, R.id.arrive, "field 'arrive'", TextView.class);
        target.weatherArrive = Utils.findRequiredViewAsType(source, R.id.weather_arrive, "field 'weatherArrive'", TextView.class);
        target.visibilityArrive = Utils.findRequiredViewAsType(source, R.id.visibility_arrive, "field 'visibilityArrive'", TextView.class);
        target.weatherDeparture = Utils.findRequiredViewAsType(source, R.id.weather_departure, "field 'weatherDeparture'", TextView.class);
        target.visibilityDeparture = Utils.findRequiredViewAsType(source, R.id.visibility_departure, "field 'visibilityDeparture'", TextView.class);
        target.counterTag = Utils.findRequiredViewAsType(source, R.id.counter_tag, "field 'counterTag'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.aboardEntryTag = Utils.findRequiredViewAsType(source, R.id.aboard_entry_tag, "field 'aboardEntryTag'", TextView.class);
        target.aboardEntry = Utils.findRequiredViewAsType(source, R.id.aboard_entry, "field 'aboardEntry'", TextView.class);
        target.luggage = Utils.findRequiredViewAsType(source, R.id.luggage, "field 'luggage'", TextView.class);
        target.luggageTag = Utils.findRequiredViewAsType(source, R.id.luggage_tag, "field 'luggageTag'", TextView.class);
        target.arriveEntry = Utils.findRequiredViewAsType(source, R.id.arrive_entry, "field 'arriveEntry'", TextView.class);
        target.arriveEntryTag = Utils.findRequiredViewAsType(source, R.id.arrive_entry_tag, "field 'arriveEntryTag'", TextView.class);
        target.realDepartureTag = Utils.findRequiredViewAsType(source, R.id.real_departure_tag, "field 'realDepartureTag'", TextView.class);
        target.realDeparture = Utils.findRequiredViewAsType(source, R.id.real_departure, "field 'realDeparture'", TextView.class);
        target.predictArriveTag = Utils.findRequiredViewAsType(source, R.id.predict_arrive_tag, "field 'predictArriveTag'", TextView.class);
        target.predictArrive = Utils.findRequiredViewAsType(source, R.id.predict_arrive, "field 'predictArrive'", TextView.class);
        target.planDepartureTag = Utils.findRequiredViewAsType(source, R.id.plan_departure_tag, "field 'planDepartureTag'", TextView.class);
        target.planDeparture = Utils.findRequiredViewAsType(source, R.id.plan_departure, "field 'planDeparture'", TextView.class);
        target.planArrive = Utils.findRequiredViewAsType(source, R.id.plan_arrive, "field 'planArrive'", TextView.class);
        target.planArriveTag = Utils.findRequiredViewAsType(source, R.id.plan_arrive_tag, "field 'planArriveTag'", TextView.class);
        // From here on some fields are containers rather than text views, and the cast class must
        // match the layout exactly; for example, declaring wrapper as a RelativeLayout while the
        // layout holds a LinearLayout would fail in this lookup.
        target.wrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'wrapper'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        // The cast needs the view under bgaBanner to be a BGABanner from that library, or a
        // subclass of it.
        target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'mBGABanner'", BGABanner.class);
        target.re_title = Utils.findRequiredViewAsType(source, R.id.re_title, "field 're_title'", TextView.class);
        target.rec_view = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'rec_view'", LinearLayout.class);
        // The id is distance while the field is tv_distance, so a search for one name will not
        // find the other; a rename has to update the layout, this line and its label together.
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'tv_distance'", TextView.class);
        target.relDistance = Utils.findRequiredViewAsType(source, R.id.rel_distance, "field 'relDistance'", RelativeLayout.class);
        // These layout fields point at rows or groups of rows, so the fragment can act on a whole
        // group at once, for instance to show or hide it.
        target.llPredictTake = Utils.findRequiredViewAsType(source, R.id.ll_predict_take, "field 'llPredictTake'", LinearLayout.class);
        target.tvCheng = Utils.findRequiredViewAsType(source, R.id.tv_cheng, "field 'tvCheng'", TextView.class);
        target.arriveLayout = Utils.findRequiredViewAsType(source, R.id.arrive_layout, "field 'arriveLayout'", LinearLayout.class);
        target.departLayout = Utils.findRequiredViewAsType(source, R.id.depart_layout, "field 'departLayout'", LinearLayout.class);
        target.realLayout = Utils.findRequiredViewAsType(source, R.id.real_layout, "field 'realLayout'", LinearLayout.class);
        target.planLayout = Utils.findRequiredViewAsType(source, R.id.plan_layout, "field 'planLayout'", LinearLayout.class);
        target.exactArrive = Utils.findRequiredViewAsType(source, R.id.exact_arrive, "field 'exactArrive'", TextView.class);
        target.exactDepart = Utils.findRequiredViewAsType(source, R.id.exact_depart, "field 'exactDepart'", TextView.class);
        target.exactDepartTag = Utils.findRequiredViewAsType(source, R.id.exact_depart_tag, "field 'exactDepartTag'", TextView.class);
        target.exactArriveTag = Utils.findRequiredViewAsType(source, R.id.exact_arrive_tag, "field 'exactArriveTag'", TextView.class);
        target.predictTake = Utils.findRequiredViewAsType(source, R.id.predict_take, "field 'predictTake'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local first so the shared field can be cleared before the
        // work below, while the fragment can still be reached through the copy.
        FlightDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated call hits the check above and throws,
        // even if it comes while this call is still running.
        this.target = null;

        // Sets every field that the constructor filled back to null, so the fragment stops holding
        // on to views it no longer shows. A field added to the constructor but not here would keep
        // its view alive after unbind.
        target.airways = null;
        target.airwaysEnglish = null;
        target.planeStyleTag = null;
        target.planeStyle = null;
        target.fly = null;
        target.departure = null;
        target.arrive = null;
        target.weatherArrive = null;
        target.visibilityArrive = null;
        target.weatherDeparture = null;
        target.visibilityDeparture = null;
        target.counterTag = null;
        target.count = null;
        target.aboardEntryTag = null;
        target.aboardEntry = null;
        target.luggage = null;
        target.luggageTag = null;
        target.arriveEntry = null;
        target.arriveEntryTag = null;
        target.realDepartureTag = null;
        target.realDeparture = null;
        target.predictArriveTag = null;
        target.predictArrive = null;
        target.planDepartureTag = null;
        target.planDeparture = null;
        target.planArrive = null;
        target.planArriveTag = null;
        target.wrapper = null;
        target.scrollView = null;
        target.ivLogo = null;
        target.mBGABanner = null;
        target.re_title = null;
        target.rec_view = null;
        target.tv_distance = null;
        target.relDistance = null;
        target.llPredictTake = null;
        target.tvCheng = null;
        target.arriveLayout = null;
        target.departLayout = null;
        target.realLayout = null;
        target.planLayout = null;
        target.exactArrive = null;
        target.exactDepart = null;
        target.exactDepartTag = null;
        target.exactArriveTag = null;
        target.predictTake = null;
        target.tips = null;
        target.tvStatus = null;
    }
}
