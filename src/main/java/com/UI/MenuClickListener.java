/*
 * Handles clicks on settings menu entries by comparing the clicked view's tag with fixed labels.
 * The help, about, disclaimer and service hotline labels each push an HtmlPage with inline HTML
 * and a Bundle whose "title" is the tag text. The feedback label pushes a FeedbackFragment. The
 * update label reads the version from MainActivity and sends it through ServiceClient with a
 * VersionCheckCallback built on this listener. Every page goes through the owning
 * SettingFragment's navigator, so that navigator must be set before a click arrives.
 */
package com.UI;

import android.os.Bundle;
import android.view.View;

import com.net.ServiceClient;
import com.dorlevex.hongdun.MainActivity;

/**
 * One instance can serve all menu rows, because each row is told apart only by its view tag.
 */
class MenuClickListener implements View.OnClickListener {
    /**
     * The settings fragment that owns this listener. Its navigator receives every pushed page, and
     * its context is used for the version request.
     */
    final SettingFragment owner;
    MenuClickListener(SettingFragment f)
    {
        owner = f;
    }
    @Override
    public void onClick(View v) {
        // Each clicked view must carry a non-null tag, or this first call throws. The checks are
        // separate ifs rather than else-ifs, but the labels are all different, so at most one
        // branch matches a given tag. A tag that matches no label does nothing.
        if(v.getTag().equals("使用帮助")) {
            Bundle arg = new Bundle();
            // The page title is the tag's own text, so renaming a menu label also changes both the
            // match and the title shown.
            arg.putString("title",v.getTag().toString());
            // The HTML is built inline as concatenated paragraphs, with nbsp entities for the
            // leading indent, and passed straight to the page.
            owner.navigator.pushFragment(new HtmlPage(owner.navigator,arg,""
                    + "<p>一、企业查询</p>"
                    + "<p>&nbsp;&nbsp;&nbsp;&nbsp;输入公司名称、法人代表、经营范围，地址等信息可以查询符合条件的企业信息，点击查询结果可以查看企业详细。</p>"
                    + "<p>二、在线投诉</p>"
                    + "<p>&nbsp;&nbsp;&nbsp;&nbsp;输入您的姓名、密码、联系电话、被投诉人姓名、被投诉人地址以及投诉的内容，点击提交即可在线提交您想投诉的内容。密码是自主自由输入的，仅供您以后查询您曾经的投诉记录，敬请牢记。</p>"
                    + "<p>&nbsp;&nbsp;&nbsp;&nbsp;点击投诉记录，可以查询您的历史投诉记录以及对应的答复。</p>"
                    + "<p>三、在线举报</p>"
                    + "<p>&nbsp;&nbsp;&nbsp;&nbsp;输入您的姓名、密码、联系电话、举报内容，点击提交即可在线举报您想举报的内容，密码是自主自由输入的，供您以后查询您曾经的举报记录，敬请牢记。</p>"
                    + "<p>四、政策法规</p>"
                    + "<p>&nbsp;&nbsp;&nbsp;&nbsp;选择任意政策法规的分类，即可进入相应的政策法规列表，选择相应的政策法规，点击即可查看政策法规的详细内容。</p>"
                    + "<p>五、二维码</p>"
                    + "<p>&nbsp;&nbsp;&nbsp;&nbsp;把您需要扫描的二维码放入扫描框，即可自动扫描并获取二维码的内容，注意不要靠太近。如果扫描的内容是网址，系统会直接自动打开网址。每一次扫描的记录，系统会自动保存，长按一条扫描记录，可以对当前扫描结果添加您自己的备注或删除本条记录。</p>"
                    + "<p>六、便民服务</p>"
                    + "<p>&nbsp;&nbsp;&nbsp;&nbsp;此服务提供两种便民查询方式。第一种，您可以直接输入关键字，点击查询，以此来查询您需要的信息；第二种，您可以点击标签，无需输入关键字，进行快速查询。两种方式都可以查询到您需要的信息。</p>"
                    + "<p>七、在线咨询</p>"
                    + "<p>&nbsp;&nbsp;&nbsp;&nbsp;点击单位联系电话，直接可以拨打电话给当前选择的单位。</p>"
                    + "<p>八、服务中心</p>"
                    + "<p>&nbsp;&nbsp;&nbsp;&nbsp;直接进入工商行政管理局网上办事服务中心。</p>"
                    + "<p>九、电子名片</p>"
                    + "<p>&nbsp;&nbsp;&nbsp;&nbsp;首次使用，输入您的电子名片信息，生成您的电子名片，再次打开电子名片，会默认显示您的电子名片，无需再次输入。本功能配合&ldquo;二维码&rdquo;使用，其他人使用本软件扫描您的电子名片，可以直接获得您的信息并保存至电话簿中。<br />"
                    + "&nbsp;&nbsp;&nbsp;&nbsp;红盾二维码KEY是一项增值业务，可以向第三方展示更多的信息，如大量的文字、图片、视频等信息。</p>"));
        }
        if(v.getTag().equals("关于我们")) {
            Bundle arg = new Bundle();
            arg.putString("title",v.getTag().toString());
            owner.navigator.pushFragment(new HtmlPage(owner.navigator,arg,""+"<p>关于我们</p>"
                    + "<p>本软件系统系示例市工商行政管理局委托示例软件公司制作生成。制作时间仓促，软件可能存在BUG，请各位指点、批评。我们将在下一版本的软件中做得更好。</p>"
                    +"<p align=\"center\">示例市工商行政管理局简介</p>"
                    + "<p>示例市工商行政管理局是政府主管市场监管管理和行政执法的职能部门，2003年创建成省级文明单位。全系统现有干部职工1100余人，市局内设办公室、人教科、财务科、监察室、企业科、个体科、市场科、消保科、商广科、法制科、公平交易科、机关服务中心等12个科室，经检支队、工商干校为市局直属单位，消协、个私协、诚信企业协会和广告协会挂靠市局管理。<br />市局下辖涪城区、游仙区、高新技术产业开发区、江油市、三台县、安县、梓潼县、盐亭县、平武县、北川县等10个县（市、区）工商局和直属分局、科教创业园分局等2个分局（90个工商所），指导科学城工商局。目前，9个局领导班子已建成&ldquo;四好&rdquo;班子，13个单位均建成了省、市、县级文明单位，90个工商所全部达到了&ldquo;四化五统一&rdquo;的要求。全市工商系统负责辖区19893户工商企业（含分支）、103117户个体户的监督管理。</p>"
                    + "<p align=\"center\">示例软件公司简介</p>"
                    + "<p>示例软件公司，一直致力于企业信息化服务工作，提供最专业、最便捷、最全面的互联网服务。公司依托自身优势在数年内已经迅速成长为示例知名的企业信息化服务商，也是示例唯一的IDC服务商。业务主要有服务器租赁、服务器托管、网络安全、域名、空间、VPS、云主机、企业建站、系统开发、私有云架设、手机软件开发等。多年来与示例电信进行全面合作，在示例电信拥有VIP机房，独家承建西南地区最大的网络安全数据中心。 </p>"));
        }
        if(v.getTag().equals("免责声明")) {
            Bundle arg = new Bundle();
            arg.putString("title",v.getTag().toString());
            owner.navigator.pushFragment(new HtmlPage(owner.navigator,arg,""+"<p>"
                    + "感谢您使用示例掌上工商手机APP软件。为确保本软件的正常发展、规避意外风险，清晰责权利益，特制定本《免责声明条款》。在您浏览本软件内容之前，请仔细阅读本条款。 </p>"
                    + "<p>一、本软件刊载之企业等相关单位信息，是为更好的展示其形象，提供参考之用，不作为任何法律依据，具体数据以工商局纸质原始档案为准。数据资料版权所有归示例市工商局，请勿保存、转载或发布，以及用于商业用途，否则视为侵犯版权，请支持原创及正版作品。</p>"
                    + "<p>二、本软件所有推荐信息，在其所提供资料的基础上，已进行核实，但数据存在时差性，故不能保证其内容的真实性、可靠性及准确性。因此，所荐内容仅供参考，不作为任何行为依据的指导和建议，更不作为任何法律依据。因此而引发的任何争议和纠纷，与本软件无任何关联。建议具备商业往来时，自行进一步核实真实性。</p>"
                    + "<p>三、本软件可能因其他合作方或相关电信部门的互联网软硬件设备故障或失灵、或人为操作疏忽而全部或部分中断、延迟、遗漏、误导或造成资料传输或储存上的错误、或遭第三人侵入系统篡改或伪造变造资料等，本软件不承担任何责任。</p>"
                    + "<p>四、法律法规规定的其它有关免责规定。</p>"
                    + "<p>五、凡以任何方式登陆本软件或直接、间接使用本软件资料者，视为自愿接受本软件声明的约束。 </p>"
                    + "<p>特别申明：一切网民在进入本软件主页及各层页面时已经仔细看过本条款并完全同意。</p>"));
        }
        if(v.getTag().equals("服务热线")) {
            Bundle arg = new Bundle();
            arg.putString("title",v.getTag().toString());
            owner.navigator.pushFragment(new HtmlPage(owner.navigator,arg,""
                    +"<p>单位：示例省示例市工商行政管理局<br />地址：示例市示例区示例路1号<br />电话：000-0000000</p>"
                    +"<p>单位：示例软件公司<br />地址：示例市示例路2号示例楼101室<br />电话：000-0000001<br />手机：13000000000</p>"));
        }
        if(v.getTag().equals("意见反馈")) {
            // Unlike the HTML pages, this passes no arguments bundle and no content.
            owner.navigator.pushFragment(new FeedbackFragment(owner.navigator,null,null));
        }
        if(v.getTag().equals("系统更新")) {
            // The callback gets this listener rather than the fragment, so it has to reach the
            // fragment through owner.
            VersionCheckCallback vcc = new VersionCheckCallback(this);
            String versionCode = "";
            // If reading the version throws, the stack trace is printed and versionCode keeps its
            // initial value, so the request below is still sent.
            try {
                versionCode =MainActivity.getVersionCode();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            // The request runs with the fragment's current context, so it relies on the fragment
            // being attached when the click happens.
            ServiceClient.sendRequest(6,versionCode,owner.getContext(),vcc);
        }
    }
}
