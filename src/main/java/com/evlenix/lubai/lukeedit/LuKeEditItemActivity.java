/*
 * Shows an edit form for one product item and returns the edited item to the caller. The form is
 * filled from a ProductListEntity passed in the intent: name, price, a default checkbox and a
 * single-choice grid of duration tags. onCreate must run initIntent, initView and initData in that
 * order, because initData reads mItem and fills the adapter that initView creates. Picking a demo
 * video uploads it through the shared OssManager and keeps its URL. The confirm button builds a
 * new entity with createProduct, hands it back through setResult and finishes.
 */
package com.evlenix.lubai.lukeedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gago.common.widget.display.DisplayHelper;
import com.gago.tool.log.LogUtil;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.lukeedit.data.LukeEditRemoteDataSource;
import com.evlenix.lubai.lukeedit.data.entity.LuKeEditTagEntity;
import com.evlenix.lubai.lukeedit.data.entity.ProducerInfoEntity;
import com.evlenix.lubai.main.data.entity.OssConfigManager;
import com.evlenix.lubai.pay.product.data.ProductListRemoteDataSource;
import com.evlenix.lubai.pay.product.data.entity.ProductListEntity;
import com.evlenix.lubai.util.OssManager;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.evlenix.lubai.widget.NormalDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

public class LuKeEditItemActivity extends AppBaseActivity implements LuKeEditContract.View {
    public static final String INTENT_PRODUCT_ENTITY = "intent_product_entity";
    public static final int LUKE_EDIT_ITEM_RESULT_CODE = 2001;
    private LuKeEditContract.Presenter mPresenter;
    private ImageView imgDismiss;
    private ImageView imgTitle;
    private EditText etName;
    private EditText etMoney;
    private EditText etTime;
    private CheckBox cbAgree;
    private TextView tvDelete;
    private TextView tvSure;
    private RecyclerView recyclerView;
    private LuKeEditTagAdapter adapter;
    private ProductListEntity mItem;
    /** The item's demo video: the one it had, or the one uploaded from the picker. */
    private String demoVideoUrl;
    /** Whether this form set the shared uploader's listener, which it then releases at destroy. */
    private boolean uploadListenerSet;

    private List<LuKeEditTagEntity> tagEntities;
    private OnEditItemInterface onEditItemInterface;

    public void setOnEditItemInterface(OnEditItemInterface onEditItemInterface) {
        this.onEditItemInterface = onEditItemInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's constructor calls setPresenter(this) on this view, so mPresenter holds
        // the same instance either way. The constructor throws IllegalArgumentException if any
        // argument is null.
        mPresenter = new LuKeEditPresenter(this,
                new LukeEditRemoteDataSource(),
                new ProductListRemoteDataSource());
        // The layout has to be set before initView looks up its views, or each findViewById
        // returns null.
        setContentView(R.layout.dialog_lu_ke_edit_item);
        // 从intent里面拿到数据
        initIntent();
        // 初始化view
        initView();
        // 初始化数据
        initData();
    }

    private void initIntent() {

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // When there are no extras, mItem stays null and initData leaves the fields empty.
                mItem = (ProductListEntity) bundle.getSerializable(INTENT_PRODUCT_ENTITY);
            }
        }
    }

    private void initData() {
        tagEntities = new ArrayList<>();
        // Builds five tags, "20s", "30s", "40s", "50s" and "60s", from i = 20 up to 60 in steps of
        // 10.
        for (int i = 20; i <= 60; i += 10) {
            LuKeEditTagEntity tagEntity = new LuKeEditTagEntity();
            tagEntity.setTag(i + "s");
            tagEntities.add(tagEntity);
        }
        adapter.addAll(tagEntities);
        adapter.notifyDataSetChanged();
        if (mItem != null) {
            etName.setText(mItem.getTitle());
            // The price is kept as a string, so it goes into the field unchanged and createProduct
            // reads it back the same way.
            etMoney.setText(mItem.getPrice());
            demoVideoUrl = mItem.getDemoVideoUrl();
            // isDefault 1 checks the box, and createProduct reads it back.
            cbAgree.setChecked(mItem.getIsDefault() == 1);
            for (LuKeEditTagEntity entity : tagEntities) {
                // The tag that reads the duration is selected: 30 selects "30s", and a duration
                // with no tag, such as 0, selects none.
                if (entity.getTag().equals(mItem.getDuration() + "s")) {
                    entity.setSelected(true);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 单独选择其中一个视频
     */
    private void selectVideo() {
        // The result comes back with request code PictureConfig.CHOOSE_REQUEST. Only one video between 10 and 60 seconds
        // can be picked.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .videoMaxSecond(60)
                .videoMinSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void initView() {
        imgDismiss = findViewById(R.id.img_dismiss);
        imgTitle = findViewById(R.id.img_title);
        etName = findViewById(R.id.et_name);
        etMoney = findViewById(R.id.et_money);
        etTime = findViewById(R.id.et_time);
        cbAgree = findViewById(R.id.cb_agree);
        tvDelete = findViewById(R.id.tv_delete);
        tvSure = findViewById(R.id.tv_sure);
        recyclerView = findViewById(R.id.recycler_view);
        // Four columns, so the five duration tags wrap onto a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new LuKeEditTagAdapter(getContext());
        recyclerView.addItemDecoration(new NormalDecoration(0, DisplayHelper.dpToPx(5)));
        recyclerView.setAdapter(adapter);

        // Keeps at most one tag selected. With "30s" selected, tapping "30s" clears it and leaves
        // none selected. Tapping "50s" instead clears every tag and then selects "50s".
        adapter.setOnItemClickListener((position, id) -> {
            LuKeEditTagEntity tagEntity = adapter.getItem(position);
            if (tagEntity == null) {
                return;
            }
            if (tagEntity.isSelected()) {
                // 如果被选中时，然后取消它
                tagEntity.setSelected(false);
            } else {
                // 先取消其它的选中
                List<LuKeEditTagEntity> oldEntity = adapter.getItems();
                for (LuKeEditTagEntity entity : oldEntity) {
                    entity.setSelected(false);
                }
                tagEntity.setSelected(true);
            }
            // Refreshes the whole list, because the other tags may have been cleared as well as
            // the tapped one.
            adapter.notifyDataSetChanged();
        });

        imgTitle.setOnClickListener(v -> {
            selectVideo();
        });

        // Returns a newly built entity rather than mItem, so any field that createProduct does not
        // set stays at the new object's default.
        tvSure.setOnClickListener(v -> {

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(INTENT_PRODUCT_ENTITY, createProduct());
            setResult(Activity.RESULT_OK, intent.putExtras(bundle));
            finish();
        });
    }

    /**
     * Reads the form back into a new entity. The duration comes from the selected tag with its
     * trailing "s" removed, so "40s" gives 40. If no tag is selected, setDuration is never called.
     */
    private ProductListEntity createProduct() {
        ProductListEntity newProduct = new ProductListEntity();
        newProduct.setTitle(etName.getText().toString());
        newProduct.setPrice(etMoney.getText().toString());
        newProduct.setIsDefault(cbAgree.isChecked() ? 1 : 0);
        newProduct.setDemoVideoUrl(demoVideoUrl);
        // A parse failure is logged and the product is still returned without a duration.
        try {
            for (LuKeEditTagEntity entity : tagEntities) {
                if (entity.isSelected()) {
                    String tag = entity.getTag();
                    newProduct.setDuration(Integer.valueOf(tag.substring(0, tag.length() - 1)));
                }
            }
        } catch (Exception e) {
            LogUtil.error("error", e.getMessage());
        }

        return newProduct;
    }

    /**
     * The picked demo video is uploaded to the video bucket, under the time of the pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK) {
            return;
        }
        final long timeMillis = System.currentTimeMillis();
        OssManager ossManager = OssManager.getInstance();
        // Only the first result is used, since the picker runs in single-selection mode.
        ossManager.uploadFileVideo(timeMillis, PictureSelector.obtainMultipleResult(data).get(0).getPath());
        uploadListenerSet = true;
        // The listener is set on the shared singleton and replaces whatever listener was there
        // before.
        ossManager.setOnUploadFile(new OssManager.OnUploadFileCallBack() {
            @Override
            public void onUploadFileSuccess(String path) {
                // demoVideoUrl changes only on success. After a failure it keeps the earlier video
                // URL.
                demoVideoUrl = "http://" + OssConfigManager.getInstance().getOssConfig().getEndpoint() + "/" + timeMillis + ".mp4";
                CustomToastUtil.showShort("上传成功");
            }

            @Override
            public void onUploadFileFailed(String message) {
                CustomToastUtil.showShort("上传失败");
            }
        });
    }

    /**
     * Only a listener this form set is released, so the profile screen's own upload still reports.
     */
    @Override
    protected void onDestroy() {
        if (uploadListenerSet) {
            OssManager.getInstance().setOnUploadFile(null);
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(LuKeEditContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Of the contract's view callbacks, only showMessage acts on this screen; the loading, label,
     * producer, list and navigation callbacks do nothing here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        CustomToastUtil.showShort(message);
    }

    @Override
    public void showAllLabel(List<LuKeEditTagEntity> tagEntities) {

    }

    @Override
    public void showProducerInfo(ProducerInfoEntity producerInfo) {

    }

    @Override
    public void showProductList(List<ProductListEntity> products) {

    }

    @Override
    public void gotoActivity() {

    }
}
