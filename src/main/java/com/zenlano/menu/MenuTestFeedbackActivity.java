/*
 * Shows a feedback screen with one two-choice quiz question picked at random from ten built-in
 * JSON entries. onCreate reads the stored mobile number only when a login name exists, builds the
 * question list, picks one entry, fills the question and answer views, and hands each widget's
 * events to a separate listener object that receives this activity. checkFeedback and
 * showSessionDialog are static helpers that take the activity explicitly; checkFeedback also
 * stores the typed text in feedbackText. FeedbackHandler turns result codes into a dialog, a
 * toast, or closing the screen.
 */
package com.zenlano.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.network.task.FeedbackSubmitTask;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuTestFeedbackActivity extends BaseActivity
{
  LinearLayout backLayout;
  EditText feedbackInput;
  Button submitButton;
  TextView questionText;
  private RadioGroup answerGroup;
  RadioButton answerAButton;
  RadioButton answerBButton;
  /**
   * Created in onCreate on the main thread, so messages sent to it are handled on the UI thread.
   */
  Handler feedbackHandler;
  FeedbackSubmitTask feedbackTask;
  String feedbackText;
  Context context=this;
  private EditText mobileInput;
  /**
   * Empty when no user is logged in; otherwise the "userMobile" value from the "user_info"
   * preferences, which is also empty if that key was never saved.
   */
  String userPhone;
  /**
   * Holds the ten quiz entries, each with the keys question, answer_A, answer_B and answer_correct
   * ("A" or "B"); currentQuestion is the one on screen.
   */
  ArrayList<JSONObject> questions ;
  JSONObject currentQuestion;
  String correctAnswer;
  private CheckBox agreeCheckBox;
  private TextView exemptionText;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.menu_test_feedback);
	  correctAnswer = "A";
	  feedbackHandler = new FeedbackHandler();
	  	String isLoginName = UserSession.getLoginName();
	    // An empty login name is treated as "not logged in", so no preference lookup is done.
	    if(isLoginName.equals("")){//未登陆
	    	userPhone="";
	    }else{
	    	SharedPreferences preferences=this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	    	userPhone=preferences.getString("userMobile", "");//获取
	    }
	  try {
		// The list is rebuilt on every onCreate, so a recreated activity may show a different
		// question.
		questions = new ArrayList<JSONObject>();
		JSONObject question1 = new JSONObject();
		question1.put("question", "1、星河APP有一键上网功能吗？");
		question1.put("answer_A", "A、有");
		question1.put("answer_B", "B、没有");
		question1.put("answer_correct", "A");
		questions.add(question1);
		
		JSONObject question2 = new JSONObject();
		question2.put("question", "2、星河APP有以下哪个功能？");
		question2.put("answer_A", "A、查询、关注航班");
		question2.put("answer_B", "B、和朋友聊天");
		question2.put("answer_correct", "A");
		questions.add(question2);
		
		JSONObject question3 = new JSONObject();
		question3.put("question", "3、星河APP能查看到餐饮店铺吗？");
		question3.put("answer_A", "A、不能");
		question3.put("answer_B", "B、能");
		question3.put("answer_correct", "B");
		questions.add(question3);
		
		JSONObject question4 = new JSONObject();
		question4.put("question", "4、星河APP公测活动开始了吗？");
		question4.put("answer_A", "A、已经开始了");
		question4.put("answer_B", "B、还没开始");
		question4.put("answer_correct", "A");
		questions.add(question4);
		
		JSONObject question5 = new JSONObject();
		question5.put("question", "5、星河APP公测活动抽取飞机票吗？");
		question5.put("answer_A", "A、不能");
		question5.put("answer_B", "B、能");
		question5.put("answer_correct", "B");
		questions.add(question5);
		
		JSONObject question6 = new JSONObject();
		question6.put("question", "6、星河APP能查询机场内地图吗？");
		question6.put("answer_A", "A、能");
		question6.put("answer_B", "B、不能");
		question6.put("answer_correct", "A");
		questions.add(question6);
		
		JSONObject question7 = new JSONObject();
		question7.put("question", "7、星河APP公测活动时间？");
		question7.put("answer_A", "A、2013年12月1日至2013年12月23日");
		question7.put("answer_B", "B、2014年12月1日至2014年12月23日");
		question7.put("answer_correct", "A");
		questions.add(question7);
		
		JSONObject question8 = new JSONObject();
		question8.put("question", "8、星河APP能查看天气吗？");
		question8.put("answer_A", "A、不能");
		question8.put("answer_B", "B、能");
		question8.put("answer_correct", "B");
		questions.add(question8);
		
		JSONObject question9 = new JSONObject();
		question9.put("question", "9、星河APP有购物的店铺吗？");
		question9.put("answer_A", "A、没有");
		question9.put("answer_B", "B、有");
		question9.put("answer_correct", "B");
		questions.add(question9);
		
		JSONObject question10 = new JSONObject();
		question10.put("question", "10、星河APP能意见反馈吗？");
		question10.put("answer_A", "A、能");
		question10.put("answer_B", "B、不能");
		question10.put("answer_correct", "A");
		questions.add(question10);
	} catch (JSONException e) {
		e.printStackTrace();
	}
	    // Math.random() is in [0, 1), so multiplying by 10 and truncating gives 0 to 9, exactly
	    // the list's indices; for example, 0.47 becomes 4.7, then 4, which selects the fifth
	    // question.
	    int num = (int) (Math.random()*10);
		currentQuestion = questions.get(num);
		
		backLayout = (LinearLayout) this.findViewById(R.id.ll_back);
		
		exemptionText = (TextView) this.findViewById(R.id.tv_exemption);
		mobileInput = (EditText) this.findViewById(R.id.et_mobile);
		feedbackInput = (EditText) this.findViewById(R.id.et_feedback);
		agreeCheckBox = (CheckBox) this.findViewById(R.id.cb_ystk);
		submitButton = (Button) this.findViewById(R.id.btn_submit);
		questionText = (TextView) this.findViewById(R.id.tv_question);
		answerGroup = (RadioGroup) this.findViewById(R.id.rg_answer);
		answerAButton = (RadioButton) this.findViewById(R.id.rb_answer_A);
		answerBButton = (RadioButton) this.findViewById(R.id.rb_answer_B);
		
		// optString with an "" default leaves a view blank instead of throwing if a key is
		// missing.
		questionText.setText(currentQuestion.optString("question", ""));
		answerAButton.setText(currentQuestion.optString("answer_A", ""));
		answerBButton .setText(currentQuestion.optString("answer_B", ""));
		
		// Every listener gets the activity itself, so it can reach these fields and the static
		// helpers below.
		answerGroup.setOnCheckedChangeListener(new FeedbackAnswerListener(this));
		
		backLayout.setOnClickListener(new FeedbackBackListener(this));
		
		agreeCheckBox.setOnCheckedChangeListener(new FeedbackAgreeListener(this));
		
		exemptionText.setOnClickListener(new FeedbackExemptionListener(this));

		submitButton.setOnClickListener(new FeedbackSubmitListener(this));
  }

  /**
   * 检查反馈内容，通过时返回"0"，否则返回提示语
   */
  static String checkFeedback(MenuTestFeedbackActivity activity) {
	  // Always overwrites feedbackText with the current input, even when the check fails.
	  activity.feedbackText = activity.feedbackInput.getText().toString();
	  // Returns "0" only for non-empty text. There is no trimming, so a single space passes, while
	  // "" returns the menu_feedback_check_idea message.
	  return activity.feedbackText != null && !"".equals(activity.feedbackText) ? "0"
			  : activity.getString(R.string.menu_feedback_check_idea);
  }

  /**
   * 根据返回码弹出提示框
   */
  static void showSessionDialog(MenuTestFeedbackActivity activity, int code, String message) {
	  // Code 702 gives a one-button prompt, and 704 gives a two-button choice whose second button
	  // uses the common_login_promptly label. Any other code shows nothing.
	  if (code == 702) {
		  ToastUtil.showPromptDialog(activity.context, activity.getString(R.string.common_prompt_title), message,
				  activity.getString(R.string.common_know), new FeedbackPromptListener(activity));
	  } else if (code == 704) {
		  ToastUtil.showChoiceDialog(activity.context, activity.getString(R.string.common_prompt_title), message,
				  activity.getString(R.string.common_know), new FeedbackKnowListener(activity),
				  activity.getString(R.string.common_login_promptly), new FeedbackLoginListener(activity));
	  }
  }
 
  /**
   * 意见反馈的hander,用来更新ui
   */
  final class FeedbackHandler extends Handler
  {
    @Override
	public final void handleMessage(Message msg)
    {
    	String info;
      // msg.what carries the result code. For 702 and 704, msg.obj must be a String, or the cast
      // throws ClassCastException.
      switch (msg.what)
      {
      // The custom dialog is not dismissed here, unlike every other handled code.
      case 9999:
        showCancelableDialog(MenuTestFeedbackActivity.this.getString(R.string.common_toast_net_not_connect));
        break;
      case 702:
        MenuTestFeedbackActivity.this.dismissCustomDialog();
        info = (String)msg.obj;
        MenuTestFeedbackActivity.showSessionDialog(MenuTestFeedbackActivity.this, 702, info);
        break;
      case 704:
        MenuTestFeedbackActivity.this.dismissCustomDialog();
        info = (String)msg.obj;
        MenuTestFeedbackActivity.showSessionDialog(MenuTestFeedbackActivity.this, 704, info);
        break;
      // Code 100 closes the screen after the success toast. Code 200 below keeps it open, so the
      // user's input stays for another try.
      case 100:
    	  dismissCustomDialog();
        ToastUtil.showToast(MenuTestFeedbackActivity.this.context, MenuTestFeedbackActivity.this.getString(R.string.menu_feedback_net_succeed));
        MenuTestFeedbackActivity.this.finish();
        break;
      case 200:
        MenuTestFeedbackActivity.this.dismissCustomDialog();
        ToastUtil.showToast(MenuTestFeedbackActivity.this.context, MenuTestFeedbackActivity.this.getString(R.string.menu_feedback_net_fail));
        break;
      default:
        break;
      }
    }
  }
}
