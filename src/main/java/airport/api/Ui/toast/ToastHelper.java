package airport.api.Ui.toast;

import airport.api.Ui.notice.Toaster;

/** 同 Toaster */
public class ToastHelper extends Toaster {
}
