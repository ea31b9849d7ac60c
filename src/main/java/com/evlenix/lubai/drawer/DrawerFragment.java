/*
 * Builds the side drawer: a header showing the current user's nickname and avatar, and a list of
 * menu rows. initListView reads the user from UserInfoManager and picks one of two menus by
 * whether the producer id is above zero. The menu rows live in menuItemList, which the fragment
 * fills and a MenuItemAdapter displays. clickEvents then routes a tapped row to an activity by its
 * position, using the same mIsProducer choice. The order in onCreateView matters: views are bound,
 * the list is filled, and only then is the click listener attached, so a click always sees
 * mIsProducer set to 0 or 1.
 */
package com.evlenix.lubai.drawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gago.tool.image.ImageLoadUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.appeal.AppealActivity;
import com.evlenix.lubai.follow.MyFollowActivity;
import com.evlenix.lubai.lukedetail.LuKeDetailActivity;
import com.evlenix.lubai.made.MyCustomMakeActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.order.buy.MyOrderBuyActivity;
import com.evlenix.lubai.producer.ProducerActivity;
import com.evlenix.lubai.widget.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class DrawerFragment extends Fragment {
  @BindView(R.id.user_phone)
  RoundedImageView userAvatar;
  @BindView(R.id.user_name)
  CustomTextView userName;
  @BindView(R.id.menu_list_view)
  ListView menuListView;
  @BindView(R.id.user_agreement)
  CustomTextView userAgreement;
  @BindView(R.id.feedback)
  CustomTextView feedback;

  Unbinder unbinder;
  /**
   * Found with findViewById on the same id as menuListView, so both fields refer to one ListView.
   */
  private ListView mListView;
  /**
   * Owned by the fragment and passed to the adapter, so the adapter shows this same list and any
   * change to it appears in the adapter.
   */
  private List<MenuItem> menuItemList = new ArrayList<>();
  private MenuItemAdapter adapter;
  /**
   * Stays -1 until initListView sets it to 1 for a producer or 0 for a user; the click handler
   * reads it to choose the position-to-activity mapping.
   */
  private int mIsProducer = -1;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_sliding_menu, container, false);

    // Bind before initListView, which writes to userName and userAvatar. The returned unbinder is
    // kept so onDestroyView can release these views.
    unbinder = ButterKnife.bind(this, view);

    mListView = view.findViewById(R.id.menu_list_view);
    //去除分割线
    mListView.setDivider(null);
    //初始化界面
    initListView();
    //点击事件
    clickEvents();
    return view;
  }

  /**
   * 初始化界面
   */
  public void initListView() {
    // Expects UserInfoManager to hold a user when the view is created, since the nickname, avatar
    // and producer id are all read from it at once.
    UserInfoEntity userInfo = UserInfoManager.getInstance().getUserInfo();
    userName.setText(userInfo.getNickname());
    ImageLoadUtils.loadImageView(getContext(), userInfo.getAvatar(), userAvatar);
    // For example, a producer id of 12 gives 1 and the producer menu, while 0 or a negative id
    // gives 0 and the user menu.
    mIsProducer = userInfo.getProducerId() > 0 ? 1 : 0;
    // A recreated view builds the menu again, so the rows of the last one go first.
    menuItemList.clear();
    if (mIsProducer == 0) {
      initUserView();
    } else {
      initProducerView();
    }
  }

  /**
   * Icons pair with strings by index. drawer_producer must have no more than the five icons in
   * toProducerArrayList, or get(i) throws IndexOutOfBoundsException.
   */
  private void initProducerView() {
    String menuList[] = getResources().getStringArray(R.array.drawer_producer);
    ArrayList<Integer> drawerImages = toProducerArrayList();
    // The string array decides how many rows there are, and each index takes the icon at the same
    // index.
    for (int i = 0; i < menuList.length; i++) {
      MenuItem item = new MenuItem(drawerImages.get(i), menuList[i]);
      // initListView cleared the list first, so this adds the one full set of rows.
      menuItemList.add(item);
    }
    // A new adapter is made on every build, so the selection goes back to row 0 each time the view
    // is recreated.
    adapter = new MenuItemAdapter(getActivity(), R.layout.menu_list_item, menuItemList);
    mListView.setAdapter(adapter);
  }

  /**
   * The order must match both the drawer_producer strings and the positions 0 to 4 in
   * clickProducer.
   */
  private ArrayList<Integer> toProducerArrayList() {
    ArrayList<Integer> drawerImages = new ArrayList<>();
    drawerImages.add(R.mipmap.img_drawer_my_custom);
    drawerImages.add(R.mipmap.img_drawer_follow);
    drawerImages.add(R.mipmap.img_drawer_about);
    drawerImages.add(R.mipmap.img_drawer_my_procuct);
    drawerImages.add(R.mipmap.img_drawer_home);
    return drawerImages;
  }

  /**
   * Only four icons, so drawer_user must have no more than four entries, and their order must
   * match clickUser.
   */
  private ArrayList<Integer> toUserArrayList() {
    ArrayList<Integer> drawerImages = new ArrayList<>();
    drawerImages.add(R.mipmap.img_drawer_my_custom);
    drawerImages.add(R.mipmap.img_drawer_follow);
    drawerImages.add(R.mipmap.img_drawer_about);
    drawerImages.add(R.mipmap.img_drawer_home);
    return drawerImages;
  }

  private void initUserView() {
    String menuList[] = getResources().getStringArray(R.array.drawer_user);
    ArrayList<Integer> drawerImages = toUserArrayList();
    for (int i = 0; i < menuList.length; i++) {
      MenuItem item = new MenuItem(drawerImages.get(i), menuList[i]);
      menuItemList.add(item);
    }
    adapter = new MenuItemAdapter(getActivity(), R.layout.menu_list_item, menuItemList);
    mListView.setAdapter(adapter);
  }

  /**
   * 点击事件
   */
  public void clickEvents() {
    //侧滑菜单item事件
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight is updated before the activity starts, and changeSelected redraws only
        // when the position differs from the last one.
        adapter.changeSelected(position);
        if (mIsProducer == 0) {
          clickUser(position);
        } else {
          clickProducer(position);
        }
      }
    });
  }

  /**
   * The position is the row index built by initProducerView, so rows 0 to 4 open orders, follows,
   * appeal, custom make and the producer's detail page.
   */
  private void clickProducer(int position) {
    Intent intent = null;
    switch (position) {
      case 0:
        intent = new Intent(getContext(), MyOrderBuyActivity.class);
        break;
      case 1:
        intent = new Intent(getContext(), MyFollowActivity.class);
        break;
      case 2:
        intent = new Intent(getContext(), AppealActivity.class);
        break;
      case 3:
        intent = new Intent(getContext(), MyCustomMakeActivity.class);
        break;
      case 4:
        intent = new Intent(getContext(), LuKeDetailActivity.class);
        // type 1 opens the producer's own page.
        intent.putExtra("type", 1);
        // The producer id is read again from UserInfoManager at click time rather than taken from
        // the value seen when the menu was built.
        intent.putExtra("producer_id", UserInfoManager.getInstance().getUserInfo().getProducerId());
        break;
    }
    startActivity(intent);
  }

  /**
   * Same mapping as clickProducer for rows 0 to 2, but row 3 opens ProducerActivity and there is
   * no row 4.
   */
  private void clickUser(int position) {
    Intent intent = null;
    switch (position) {
      case 0:
        intent = new Intent(getContext(), MyOrderBuyActivity.class);
        break;
      case 1:
        intent = new Intent(getContext(), MyFollowActivity.class);
        break;
      case 2:
        intent = new Intent(getContext(), AppealActivity.class);
        break;
      case 3:
        intent = new Intent(getContext(), ProducerActivity.class);
        break;
    }
    startActivity(intent);
  }

  /**
   * 关闭Drawer
   */
  public void closeDrawer() {
    ((DrawerLayout) (getActivity().findViewById(R.id.drawer_layout))).closeDrawer(
        Gravity.START | Gravity.LEFT, false);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Must run once for each onCreateView, because a second unbind on the same binding throws
    // IllegalStateException.
    unbinder.unbind();
  }
}
