/*
 * Lets a producer edit their profile: cover video, tags, description and items, then sends it all
 * to the presenter in one save. onCreate binds the views and starts the producer info request.
 * showProducerInfo marks the saved tags, fills the description and asks for the item list, which
 * showProductList loads. Tag taps toggle selection up to a cap, while item taps and the add button
 * open LuKeEditItemActivity, whose result onActivityResult puts back at editPosition or appends.
 * The confirm click checks tags, text and items, joins the tags with '/', turns the items into
 * JSON and calls editLuke.
 */
package com.evlenix.lubai.lukeedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gago.tool.JsonParseUtil;
import com.gago.tool.image.ImageLoadUtils;
import com.gago.tool.string.StringUtil;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.lukedetail.LuKeDetailActivity;
import com.evlenix.lubai.lukeedit.data.LukeEditRemoteDataSource;
import com.evlenix.lubai.lukeedit.data.entity.LuKeEditTagEntity;
import com.evlenix.lubai.lukeedit.data.entity.ProducerInfoEntity;
import com.evlenix.lubai.lukeedit.data.entity.UploadProductEntity;
import com.evlenix.lubai.main.data.entity.OssConfigManager;
import com.evlenix.lubai.pay.product.data.ProductListRemoteDataSource;
import com.evlenix.lubai.pay.product.data.entity.ProductListEntity;
import com.evlenix.lubai.util.OssManager;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.evlenix.lubai.widget.MyRecycleView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of LuKeEditContract; the presenter it holds drives the loads and the
 * save and calls back into the show methods.
 */
public class LuKeEditActivity extends AppBaseActivity implements LuKeEditContract.View{

    /**
     * Request code for adding an item through LuKeEditItemActivity. It must differ from
     * PictureConfig.CHOOSE_REQUEST, which the video picker uses.
     */
    private static final int LUKE_EDIT_ITEM_REQUEST_CODE = 2000;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.et_require)
    EditText etRequire;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_item)
    MyRecycleView rvItem;
    @BindView(R.id.tv_confirm)
    CustomTextView tvConfirm;
    @BindView(R.id.img_title)
    RoundedImageView imgTitle;
    @BindView(R.id.img_close_voice)
    ImageView imgCloseVoice;
    @BindView(R.id.fl_video_parent)
    FrameLayout flVideoParent;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.tv_tag_add)
    CustomTextView tvTagAdd;
    @BindView(R.id.tv_item_add)
    CustomTextView tvItemAdd;
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;

    /**
     * Created in onCreate with both remote sources; setPresenter can replace it.
     */
    private LuKeEditContract.Presenter mPresenter;
    private LuKeEditItemAdapter itemAdapter;
    /**
     * Tag list the tag adapter starts from; showAddTag appends to it.
     */
    private ArrayList<LuKeEditTagEntity> tagBeans = new ArrayList<>();
    /**
     * Empty starting list for the item adapter; loaded items come in through showProductList.
     */
    private ArrayList<ProductListEntity> editItemBeans = new ArrayList<>();

    private LuKeEditTagAdapter tagAdapter;
    /**
     * Stays null until an upload succeeds on this screen, so a save without a new video passes
     * null to editLuke.
     */
    private String videoUrl;
    /**
     * The cover loaded in showProducerInfo, passed back unchanged on save.
     */
    private String imageUrl;
    /**
     * Set from the producer info; used to request the items and to open the detail page after a
     * save.
     */
    private int producerId;
    /** Position of the item being edited, or -1 while an item is being added. */
    private int editPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lu_ke_edit);
        // Must run before the init methods, because they all touch bound views.
        ButterKnife.bind(this);
        mPresenter = new LuKeEditPresenter(this, new LukeEditRemoteDataSource(),new ProductListRemoteDataSource());
        initView();
        initData();
        // Builds the tag grid and adapter again, replacing the ones set up by initView.
        initTagView();
        initItemData();
    }

    private void initData() {
        // Starts the load chain: the reply goes to showProducerInfo, which then requests the
        // items.
        mPresenter.getProducerInfo();
    }

    private void initItemData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvItem.setLayoutManager(layoutManager);
        itemAdapter = new LuKeEditItemAdapter(this);
        itemAdapter.resetItem(editItemBeans);
        rvItem.setAdapter(itemAdapter);
        // Tapping an existing item opens the item editor for a result, which replaces the item.
        itemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                ProductListEntity listEntity = itemAdapter.getItem(position);
                // Remembered so that onActivityResult replaces this item instead of appending one.
                editPosition = position;

                Intent intent = new Intent(getContext(), LuKeEditItemActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(LuKeEditItemActivity.INTENT_PRODUCT_ENTITY,listEntity);
                intent.putExtras(bundle);
                startActivityForResult(intent, LUKE_EDIT_ITEM_REQUEST_CODE);
            }
        });
    }

    private void initTagView() {
        // Four tags per row.
        GridLayoutManager tagManager = new GridLayoutManager(this, 4);
        rvTag.setLayoutManager(tagManager);
        tagAdapter = new LuKeEditTagAdapter(this);
        tagAdapter.resetItem(tagBeans);
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                LuKeEditTagEntity tagEntity = tagAdapter.getItem(position);
                if (tagEntity == null) {
                    return;
                }
                // Toggles first and counts afterwards, so a tap that makes a fourth selection is
                // undone below.
                tagEntity.setSelected(!tagEntity.isSelected());
                //选中个数
                int selectCount = 0;
                for (LuKeEditTagEntity entity:tagAdapter.getItems()
                        ) {
                    if (entity.isSelected()) {
                        selectCount++;
                    }
                }
                // Exactly four selected means this tap went past the cap of three, so it is
                // unselected again and the grid is not refreshed. Deselecting can never reach
                // four.
                if (selectCount == 4) {
                    CustomToastUtil.showShort("最多选3个标签 ");
                    tagEntity.setSelected(false);
                    return ;
                }
                tagAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showAddTag() {
        // The check runs before the add, so with two tags in the list this tap adds the third and
        // hides the button.
        if (tagBeans.size() == 2) {
            tvTagAdd.setVisibility(View.GONE);
        }
        LuKeEditTagEntity tagEntity = new LuKeEditTagEntity();
        // Numbered from the size before adding, so the first tag added gets 0.
        tagEntity.setTag("标签" + tagBeans.size());
        tagBeans.add(tagEntity);

        // The whole list is handed back to the adapter and redrawn.
        tagAdapter.resetItem(tagBeans);
        tagAdapter.notifyDataSetChanged();
    }

    private void initView() {
        initTagView();
    }

    /**
     * One handler for all five clickable views; the binding class routes each click here.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.card_view, R.id.tv_item_add,R.id.tv_tag_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                //LuKe标签,用'/'隔开
                String tag = createLabel();
                // Empty means no tag is selected, because every selected tag adds at least a '/'.
                if (StringUtil.isEmpty(tag)) {
                    CustomToastUtil.showShort("至少要选1个标签");
                    return;
                }

                //噜课项目介绍
                String describe = etRequire.getText().toString();
                if (StringUtil.isEmpty(describe)) {
                    CustomToastUtil.showShort("内容不能为空");
                    return;
                }

                //项目
                String items = createProduct();
                // The JSON of an empty list is "[]", so the list itself is tested.
                if (itemAdapter.getItems().isEmpty()) {
                    CustomToastUtil.showShort("至少要添加1个项目");
                    return;
                }

                // videoUrl is set only by a successful upload callback in onActivityResult; the
                // cover stays the one loaded.
                mPresenter.editLuke(videoUrl,imageUrl,
                        tag,describe,items);
                break;
            case R.id.card_view:
                selectVideo();
                break;
            case R.id.tv_item_add:
                showAddItem();
                break;
            case R.id.tv_tag_add:
                showAddTag();
                break;
            default:
                break;
        }
    }

    private String createLabel() {
        // Each selected tag is followed by '/', so tags A and B give "A/B/" with a trailing slash.
        // When selectedTag splits this, the empty last part is dropped.
        StringBuffer stringBuffer = new StringBuffer();
        for (LuKeEditTagEntity tagEntity:tagAdapter.getItems()
                ) {
            if (tagEntity.isSelected()) {
                stringBuffer.append(tagEntity.getTag());
                stringBuffer.append("/");
            }
        }
        return stringBuffer.toString();
    }

    private String createProduct() {
        // Maps each item to the upload form, turning duration and is_default into strings. The
        // result is a JSON array, which is "[]" when there are no items.
        List<ProductListEntity> itemEntities = itemAdapter.getItems();
        List<UploadProductEntity> entities = new ArrayList<>();
        for (ProductListEntity productEntity:itemEntities
                ) {
            UploadProductEntity uploadEntity = new UploadProductEntity();
            uploadEntity.setDemo_video_url(productEntity.getDemoVideoUrl());
            uploadEntity.setDuration(String.valueOf(productEntity.getDuration()));
            uploadEntity.setIs_default(String.valueOf(productEntity.getIsDefault()));
            uploadEntity.setPrice(productEntity.getPrice());
            uploadEntity.setTitle(productEntity.getTitle());
            entities.add(uploadEntity);
        }
        return JsonParseUtil.modeToJson(entities);
    }

    private void showAddItem() {
        // -1 tells onActivityResult to append the returned item.
        editPosition = -1;
        Intent intent = new Intent(getContext(), LuKeEditItemActivity.class);
        startActivityForResult(intent,LUKE_EDIT_ITEM_REQUEST_CODE);
    }

    private void selectVideo() {
        // single selection, result delivered with request code PictureConfig.CHOOSE_REQUEST
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .videoMaxSecond(60)
                .videoMinSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results from either request are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // selectionMode(PictureConfig.SINGLE) allows only one pick, so the first entry is the chosen
                    // video.
                    final String videoPath = selectList.get(0).getPath();

                    // The same timestamp names the upload and is rebuilt into videoUrl on success,
                    // so the two must stay one value.
                    final long timeMillis = System.currentTimeMillis();
                    OssManager ossManager = OssManager.getInstance();
                    ossManager.uploadFileVideo(timeMillis,videoPath);
                    // The listener sits on the shared uploader and replaces any earlier one;
                    // onDestroy clears it.
                    ossManager.setOnUploadFile(new OssManager.OnUploadFileCallBack() {
                        @Override
                        public void onUploadFileSuccess(String fileName) {
                            // Made of the scheme, the configured endpoint, '/', the timestamp and
                            // ".mp4"; fileName is not used.
                            videoUrl = "http://" + OssConfigManager.getInstance().getOssConfig().getEndpoint() +"/" +timeMillis +".mp4" ;
                            CustomToastUtil.showShort("上传成功");
                        }

                        @Override
                        public void onUploadFileFailed(String fileName) {
                            // On failure videoUrl keeps its previous value.
                            CustomToastUtil.showShort("上传失败");
                        }
                    });
                    break;
                case LUKE_EDIT_ITEM_REQUEST_CODE:
                    if (data != null) {
                        // The editor sends the item back under the same key this screen used to
                        // send it.
                        ProductListEntity itemEntity = (ProductListEntity) data.getExtras().getSerializable(LuKeEditItemActivity.INTENT_PRODUCT_ENTITY);
                        // The add button hides at three items, as in showProductList.
                        if (editPosition >= 0) {
                            // Replaces in place, so the item keeps its position both in the list
                            // and in the saved JSON.
                            itemAdapter.getItems().set(editPosition, itemEntity);
                        } else {
                            itemAdapter.addItem(itemEntity);
                        }
                        if (itemAdapter.getItems().size() >= 3) {
                            tvItemAdd.setVisibility(View.GONE);
                        }
                        itemAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void setPresenter(LuKeEditContract.Presenter presenter) {
        // Replaces the presenter built in onCreate.
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        CustomToastUtil.showShort(message);
    }

    /**
     * The tags for the grid come from showProducerInfo; this callback changes nothing.
     */
    @Override
    public void showAllLabel(List<LuKeEditTagEntity> tagEntities) {
    }

    @Override
    public void showProductList(List<ProductListEntity> productEntities) {
        itemAdapter.resetItem(productEntities);
        itemAdapter.notifyDataSetChanged();
        // Hides the add button once three or more items load, as adding a third item does.
        // Nothing on this screen shows it again.
        if (productEntities.size() >= 3) {
            tvItemAdd.setVisibility(View.GONE);
        }

    }

    @Override
    public void showProducerInfo(ProducerInfoEntity infoEntity) {
        producerId = infoEntity.getId();
        imageUrl = infoEntity.getCoverUrl();
        // Items are requested only once the producer id is known.
        mPresenter.getProductList(String.valueOf(producerId));
        ImageLoadUtils.loadImageView(getContext(),infoEntity.getCoverUrl(),imgTitle);
        selectedTag(infoEntity.getTag(), infoEntity.getTags());

        etRequire.setText(infoEntity.getDescribe());
    }

    /**
     * Marks each entity whose tag equals one saved part; for example, "A/B/" splits into A and B.
     * It then adds every entity, marked or not, to the adapter. Entities with an empty tag are
     * never marked.
     */
    private void selectedTag(String tagStr, List<LuKeEditTagEntity> tagEntities) {
        // With no saved tags nothing is marked, and the full list is still shown.
        String[] tagSplit = StringUtil.isEmpty(tagStr) ? new String[0] : tagStr.split("/");
        for (int i = 0;i < tagSplit.length; i++) {
            for (LuKeEditTagEntity tagEntity :tagEntities
                    ) {
                if (StringUtil.isEmpty(tagEntity.getTag())) {
                    continue;
                }
                if (tagEntity.getTag().equals(tagSplit[i])) {
                    tagEntity.setSelected(true);
                }
            }
        }
        tagAdapter.addAll(tagEntities);
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The shared uploader would otherwise keep this screen through its upload listener.
     */
    @Override
    protected void onDestroy() {
        OssManager.getInstance().setOnUploadFile(null);
        super.onDestroy();
    }

    /**
     * After a save: the producer's own page, opened afresh so that it shows the new profile.
     */
    @Override
    public void gotoActivity() {
        // Passes the producer id and type 1; CLEAR_TOP removes any activities above an existing
        // detail screen in the task.
        startActivity(new Intent(this, LuKeDetailActivity.class).putExtra("producer_id", producerId)
                .putExtra("type", 1).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
