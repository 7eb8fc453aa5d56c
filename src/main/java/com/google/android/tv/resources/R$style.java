package com.google.android.tv.resources;

/**
 * Underscores stand in for the dots of the XML style names, so SetupActivityV2_Layout_OuterFrame
 * is the style SetupActivityV2.Layout.OuterFrame. Under the Android style naming rule, a dotted
 * prefix makes it inherit from SetupActivityV2.Layout.
 */
public final class R$style {
    public static final int Channels=0x020a0003;
    public static final int Channels_ChannelItem=0x020a0004;
    public static final int PIPOverlayButton=0x020a0010;
    public static final int SetupActivity=0x020a0005;
    public static final int SetupActivity_BodyText=0x020a000c;
    public static final int SetupActivity_ExplainText=0x020a0009;
    public static final int SetupActivity_HollowButtonStyle=0x020a000e;
    public static final int SetupActivity_MetaBarLayout=0x020a0008;
    public static final int SetupActivity_SetupStepWindow=0x020a0007;
    public static final int SetupActivity_StepText=0x020a000d;
    public static final int SetupActivity_SubtitleText=0x020a000b;
    public static final int SetupActivity_TitleDeco=0x020a000f;
    public static final int SetupActivity_TitleText=0x020a000a;
    public static final int SetupActivity_WholeScreenLayout=0x020a0006;
    /**
     * The Text styles have the lowest entries, 0x00 to 0x02, although they are declared after the
     * SetupActivity group.
     */
    public static final int Text=0x020a0000;
    public static final int Text_CallSign=0x020a0002;
    public static final int Text_Title=0x020a0001;
    /**
     * The SetupActivityV2 styles form one block, 0x11 to 0x22, and are numbered in the order they
     * appear here.
     */
    public static final int SetupActivityV2=0x020a0011;
    public static final int SetupActivityV2_Layout=0x020a0012;
    public static final int SetupActivityV2_Layout_OuterFrame=0x020a0013;
    public static final int SetupActivityV2_Layout_TitleArea=0x020a0014;
    public static final int SetupActivityV2_Layout_ContentArea=0x020a0015;
    public static final int SetupActivityV2_Layout_ButtonBar=0x020a0016;
    public static final int SetupActivityV2_TopDivider=0x020a0017;
    public static final int SetupActivityV2_Text=0x020a0018;
    public static final int SetupActivityV2_Text_Title=0x020a0019;
    public static final int SetupActivityV2_Text_Subtitle=0x020a001a;
    public static final int SetupActivityV2_Text_Content=0x020a001b;
    public static final int SetupActivityV2_Button=0x020a001c;
    public static final int SetupActivityV2_Button_Back=0x020a001d;
    public static final int SetupActivityV2_Button_Next=0x020a001e;
    public static final int SetupActivityV2_Button_Done=0x020a001f;
    public static final int SetupActivityV2_Button_Top=0x020a0020;
    public static final int SetupActivityV2_SetupStepWindow=0x020a0021;
    public static final int SetupActivityV2_VerticalDivider=0x020a0022;
}
