package com.ts.trinax;

/**
 * Maps each string resource name to its integer resource ID, for lookups through the platform
 * Resources API. The fields are static but not final, so they are not compile-time constants: they
 * cannot be used as switch case labels or in annotation values, and are read at run time. A field
 * and the string resource it names share one name, so renaming one without the other breaks the
 * lookup.
 */
public final class R$string {
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
     * a 16-bit entry index. For example, 0x7f10001b splits into package 0x7f, type 0x10 and entry
     * 0x001b, which is 27. Every field in this class uses type 0x10. The hex run after agc_ is
     * only part of the name. Take it as given, and do not derive anything from it.
     */
    public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f10001b;
    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f10001c;
    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f10001d;
    public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f10001e;
    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f10001f;
    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f100020;
    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f100021;
    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f100022;
    public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f100023;
    public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f100024;
    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f100025;
    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f100026;
    public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f100027;
    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f100028;
    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f100029;
    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f10002a;
    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f10002b;
    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f10002c;
    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f10002d;
    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f10002e;
    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f10002f;
    public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f100030;
    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f100031;
    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f100032;
    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f100033;
    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f100034;
    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f100035;
    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f100036;
    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f100037;
    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f100038;
    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f100039;
    public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f10003a;
    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f10003b;
    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f10003c;
    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f10003d;
    public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f10003e;
    public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f10003f;
    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f100040;
    public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f100041;
    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f100042;
    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f100043;
    public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f100044;
    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f100045;
    public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f100046;
    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f100047;
    public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f100048;
    public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f100049;
    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f10004a;
    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f10004b;
    public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f10004c;
    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f10004d;
    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f10004e;
    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f10004f;
    public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f100050;
    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f100051;
    public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f100052;
    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f100053;
    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f100054;
    public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f100055;
    /**
     * The agc_plugin_ group reuses most of the agc_ suffixes, but the two sets differ.
     * 20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 and
     * DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 appear only with
     * agc_plugin_. B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC and
     * F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 appear only with agc_. Code
     * that builds a name by swapping one prefix for the other can miss, so treat the groups as
     * independent.
     */
    public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f100056;
    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f100057;
    public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f100058;
    public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f100059;
    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f10005a;
    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f10005b;
    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f10005c;
    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f10005d;
    public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f10005e;
    public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f10005f;
    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f100060;
    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f100061;
    public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f100062;
    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f100063;
    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f100064;
    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f100065;
    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f100066;
    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f100067;
    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f100068;
    public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f100069;
    public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f10006a;
    public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f10006b;
    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f10006c;
    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f10006d;
    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f10006e;
    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f10006f;
    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f100070;
    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f100071;
    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f100072;
    public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f100073;
    public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f100074;
    public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f100075;
    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f100076;
    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f100077;
    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f100078;
    public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f100079;
    public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f10007a;
    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f10007b;
    public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f10007c;
    public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f10007d;
    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f10007e;
    public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f10007f;
    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f100080;
    public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f100081;
    public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f100082;
    public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f100083;
    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f100084;
    public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f100085;
    public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f100086;
    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f100087;
    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f100088;
    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f100089;
    public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f10008a;
    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f10008b;
    public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f10008c;
    public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f10008d;
    public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f10008e;
    /**
     * Entry numbers rise with the field names in sorted order, so adding or removing a string can
     * renumber the ones after it. These values fit only the build they came from. Keep resource
     * names rather than raw IDs in anything that outlives the process, such as preferences, saved
     * state or server data.
     */
    public static int agreement_permission = 0x7f10008f;
    public static int ai_service_entry_description = 0x7f100090;
    /**
     * The IDs are not contiguous: this entry is 0x7f100092, while the one before it is 0x7f100090.
     * Never compute one ID from another by adding an offset, and never loop over a numeric range
     * expecting every step to be one of these strings.
     */
    public static int app_name = 0x7f100092;
    public static int banner_view_detail = 0x7f100095;
    public static int base_avatar_str = 0x7f100096;
    public static int base_back = 0x7f100097;
    public static int base_confirm = 0x7f100098;
    public static int base_current_version_name = 0x7f100099;
    public static int base_delete = 0x7f10009a;
    public static int base_dont_remind = 0x7f10009b;
    public static int base_fast_login = 0x7f10009c;
    public static int base_favorite = 0x7f10009d;
    public static int base_fill_in_province_hint = 0x7f10009e;
    public static int base_fill_in_username_hint = 0x7f10009f;
    public static int base_goto_turn_on = 0x7f1000a0;
    public static int base_kind_reminder = 0x7f1000a1;
    public static int base_latest_version_name = 0x7f1000a2;
    public static int base_loading = 0x7f1000a3;
    public static int base_login = 0x7f1000a4;
    public static int base_login_and_register = 0x7f1000a5;
    public static int base_mail = 0x7f1000a6;
    public static int base_name_start = 0x7f1000a7;
    public static int base_net_error_tips = 0x7f1000a8;
    public static int base_no = 0x7f1000a9;
    public static int base_no_data = 0x7f1000aa;
    public static int base_notice = 0x7f1000ab;
    public static int base_phone = 0x7f1000ac;
    public static int base_phone_num_str = 0x7f1000ad;
    public static int base_power = 0x7f1000ae;
    public static int base_privacy_policy = 0x7f1000af;
    public static int base_province_start = 0x7f1000b0;
    public static int base_reference_price = 0x7f1000b1;
    public static int base_requisition = 0x7f1000b2;
    public static int base_rest = 0x7f1000b3;
    public static int base_role = 0x7f1000b4;
    public static int base_sales_price = 0x7f1000b5;
    public static int base_save = 0x7f1000b6;
    public static int base_search_hint = 0x7f1000b7;
    public static int base_setting = 0x7f1000b8;
    public static int base_size = 0x7f1000b9;
    public static int base_skip = 0x7f1000ba;
    public static int base_str_cancel = 0x7f1000bb;
    public static int base_str_confirm = 0x7f1000bc;
    public static int base_str_default = 0x7f1000bd;
    public static int base_str_give_up = 0x7f1000be;
    public static int base_str_production_detail = 0x7f1000bf;
    public static int base_str_production_docs_download = 0x7f1000c0;
    public static int base_str_production_price = 0x7f1000c1;
    public static int base_str_production_sales_price = 0x7f1000c2;
    public static int base_str_production_selected = 0x7f1000c3;
    public static int base_str_storage_price = 0x7f1000c4;
    public static int base_str_storage_sales_price = 0x7f1000c5;
    public static int base_string_empty_data = 0x7f1000c6;
    public static int base_submit = 0x7f1000c7;
    public static int base_tab_home = 0x7f1000c8;
    public static int base_tab_message = 0x7f1000c9;
    public static int base_tab_mine = 0x7f1000ca;
    public static int base_tab_production = 0x7f1000cb;
    public static int base_tab_shopping = 0x7f1000cc;
    public static int base_to_change = 0x7f1000cd;
    public static int base_user_agreement = 0x7f1000ce;
    public static int base_user_feedback = 0x7f1000cf;
    public static int base_user_name = 0x7f1000d0;
    public static int base_version_code = 0x7f1000d1;
    public static int base_version_update = 0x7f1000d2;
    public static int base_version_update_btn = 0x7f1000d3;
    public static int base_version_update_tips = 0x7f1000d4;
    public static int base_wechat_tips = 0x7f1000d5;
    public static int base_write_off = 0x7f1000d6;
    public static int base_yes = 0x7f1000d7;
    /**
     * The entry index jumps here from 0x00d7 to 0x00e2. As elsewhere in this class, position in
     * the list says nothing about the next value.
     */
    public static int camera_permission_dialog_tips = 0x7f1000e2;
    public static int cart_add_success = 0x7f1000e3;
    public static int cart_amount = 0x7f1000e4;
    public static int cart_amount_in_total = 0x7f1000e5;
    public static int cart_delete_tips = 0x7f1000e6;
    public static int cart_has_selected = 0x7f1000e7;
    public static int cart_select_in_all = 0x7f1000e8;
    public static int cart_submit_interested_order = 0x7f1000e9;
    public static int change_name_tips = 0x7f1000ea;
    public static int change_name_title = 0x7f1000eb;
    public static int channel_order_no_permission = 0x7f1000ec;
    public static int common_image_dialog_tips = 0x7f1000f1;
    public static int content_share_failed = 0x7f1000f2;
    public static int dashboard = 0x7f1000f3;
    public static int dialog_agreement_confirm_btn = 0x7f1000f5;
    public static int dialog_create_customized_scenario = 0x7f1000f6;
    public static int dialog_create_customized_scenario_caution = 0x7f1000f7;
    public static int dialog_create_product_version = 0x7f1000f8;
    public static int dialog_create_tv_add_buy_affirm = 0x7f1000f9;
    public static int dialog_create_tv_add_buy_now = 0x7f1000fa;
    public static int dialog_create_tv_add_shop_car = 0x7f1000fb;
    public static int dialog_create_tv_negative = 0x7f1000fc;
    public static int dialog_create_tv_net_price_caution = 0x7f1000fd;
    public static int dialog_create_tv_num = 0x7f1000fe;
    public static int dialog_create_tv_num_caution = 0x7f1000ff;
    public static int dialog_create_tv_other_cost_caution = 0x7f100100;
    public static int dialog_create_tv_outpower_caution = 0x7f100101;
    public static int dialog_create_tv_positive = 0x7f100102;
    public static int dialog_create_tv_power = 0x7f100103;
    public static int dialog_create_tv_quantity_demanded = 0x7f100104;
    public static int dialog_create_tv_quantity_demanded_caution = 0x7f100105;
    public static int dialog_create_tv_rmb = 0x7f100106;
    public static int dialog_create_tv_tool_price = 0x7f100107;
    public static int dialog_create_tv_unit_price_caution = 0x7f100108;
    public static int dialog_create_tv_watt = 0x7f100109;
    public static int dialog_create_tv_way = 0x7f10010a;
    public static int dialog_order_caution_btn = 0x7f10010b;
    public static int dialog_order_caution_start = 0x7f10010c;
    public static int doc_web_title = 0x7f10010d;
    public static int download_center_unavailable = 0x7f10010e;
    public static int enterprise_add = 0x7f10010f;
    public static int enterprise_add_address = 0x7f100110;
    public static int enterprise_address_delete_tips = 0x7f100111;
    public static int enterprise_address_hint = 0x7f100112;
    public static int enterprise_address_title = 0x7f100113;
    public static int enterprise_base_information = 0x7f100114;
    public static int enterprise_basic_information = 0x7f100115;
    public static int enterprise_bind_empty = 0x7f100116;
    public static int enterprise_bind_list_title = 0x7f100117;
    public static int enterprise_btn_admittance = 0x7f100118;
    public static int enterprise_btn_admittance_applying = 0x7f100119;
    public static int enterprise_btn_apply = 0x7f10011a;
    public static int enterprise_btn_channel = 0x7f10011b;
    public static int enterprise_btn_contract = 0x7f10011c;
    public static int enterprise_btn_display = 0x7f10011d;
    public static int enterprise_btn_display2 = 0x7f10011e;
    public static int enterprise_btn_edit = 0x7f10011f;
    public static int enterprise_btn_reapply = 0x7f100120;
    public static int enterprise_btn_sync = 0x7f100121;
    public static int enterprise_business_registration_number = 0x7f100122;
    public static int enterprise_cancellation = 0x7f100123;
    public static int enterprise_client_business_line = 0x7f100124;
    public static int enterprise_client_is_region_ka = 0x7f100125;
    public static int enterprise_client_level = 0x7f100126;
    public static int enterprise_client_not_verify = 0x7f100127;
    public static int enterprise_client_organizational_property = 0x7f100128;
    public static int enterprise_client_role = 0x7f100129;
    public static int enterprise_client_status = 0x7f10012a;
    public static int enterprise_client_type = 0x7f10012b;
    public static int enterprise_client_verify = 0x7f10012c;
    public static int enterprise_company_type = 0x7f10012d;
    public static int enterprise_customer_approved = 0x7f10012e;
    public static int enterprise_customer_approving = 0x7f10012f;
    public static int enterprise_customer_fail = 0x7f100130;
    public static int enterprise_customer_pending = 0x7f100131;
    public static int enterprise_customer_status_applying = 0x7f100132;
    public static int enterprise_customer_status_rejected = 0x7f100133;
    public static int enterprise_default_enterprise = 0x7f100134;
    public static int enterprise_delete_dialog_tips = 0x7f100135;
    public static int enterprise_detail = 0x7f100136;
    public static int enterprise_established_time = 0x7f100137;
    public static int enterprise_existence = 0x7f100138;
    public static int enterprise_industry = 0x7f100139;
    public static int enterprise_information = 0x7f10013a;
    public static int enterprise_invoice_address = 0x7f10013b;
    public static int enterprise_invoice_address_edit = 0x7f10013c;
    public static int enterprise_invoice_receiver = 0x7f10013d;
    public static int enterprise_invoice_receiver_hint = 0x7f10013e;
    public static int enterprise_invoice_receiver_phone_num = 0x7f10013f;
    public static int enterprise_invoice_receiver_phone_num_hint = 0x7f100140;
    public static int enterprise_legal_representative = 0x7f100141;
    public static int enterprise_location = 0x7f100142;
    public static int enterprise_location_hint = 0x7f100143;
    public static int enterprise_my_channel_order = 0x7f100144;
    public static int enterprise_my_client_list = 0x7f100145;
    public static int enterprise_my_contract_list = 0x7f100146;
    public static int enterprise_my_demand_list = 0x7f100147;
    public static int enterprise_my_demand_order = 0x7f100148;
    public static int enterprise_my_favorite_list = 0x7f100149;
    public static int enterprise_my_financial_data = 0x7f10014a;
    public static int enterprise_my_invoice_list = 0x7f10014b;
    public static int enterprise_my_share_list = 0x7f10014c;
    public static int enterprise_my_shipments_list = 0x7f10014d;
    public static int enterprise_organizing_institution_bar_code = 0x7f10014e;
    public static int enterprise_phone_num = 0x7f10014f;
    public static int enterprise_rebind = 0x7f100150;
    public static int enterprise_receiver = 0x7f100151;
    public static int enterprise_receiver_name = 0x7f100152;
    public static int enterprise_receiver_phone_num_hint = 0x7f100153;
    public static int enterprise_registered_address = 0x7f100154;
    public static int enterprise_registered_capital = 0x7f100155;
    public static int enterprise_relative_users = 0x7f100156;
    public static int enterprise_search_enterprise_external_hint = 0x7f100157;
    public static int enterprise_search_enterprise_internal_hint = 0x7f100158;
    public static int enterprise_search_hint = 0x7f100159;
    public static int enterprise_search_result_over_tips = 0x7f10015a;
    public static int enterprise_search_result_tips = 0x7f10015b;
    public static int enterprise_search_users_hint = 0x7f10015c;
    public static int enterprise_select = 0x7f10015d;
    public static int enterprise_select_city_tips = 0x7f10015e;
    public static int enterprise_select_city_tips1 = 0x7f10015f;
    public static int enterprise_select_city_tips2 = 0x7f100160;
    public static int enterprise_select_city_tips3 = 0x7f100161;
    public static int enterprise_sell_in_charge = 0x7f100162;
    public static int enterprise_set_up_default_address = 0x7f100163;
    public static int enterprise_shipping_address = 0x7f100164;
    public static int enterprise_shipping_address_add = 0x7f100165;
    public static int enterprise_shipping_address_edit = 0x7f100166;
    public static int enterprise_start_to_user = 0x7f100167;
    public static int enterprise_sync_tips = 0x7f100168;
    public static int enterprise_taxpayer_registration_number = 0x7f100169;
    public static int enterprise_type_n_status = 0x7f10016a;
    public static int enterprise_unbind = 0x7f10016b;
    public static int enterprise_unbinding_tips = 0x7f10016c;
    public static int enterprise_unified_social_credit_identifier = 0x7f10016d;
    public static int enterprise_users_title = 0x7f10016e;
    public static int feedback_input_empty_tips = 0x7f100174;
    public static int feedback_submit_fail = 0x7f100175;
    public static int feedback_submit_success = 0x7f100176;
    public static int feedback_tips = 0x7f100177;
    public static int feedback_words_count = 0x7f100178;
    public static int guest_go_to_login = 0x7f100179;
    public static int guest_login_failed = 0x7f10017a;
    public static int guest_login_required_message = 0x7f10017b;
    public static int hello_blank_fragment = 0x7f10017c;
    public static int help_page_unavailable = 0x7f10017d;
    public static int home_help_center_more = 0x7f100186;
    public static int home_help_center_title = 0x7f100187;
    public static int home_help_faq = 0x7f100188;
    public static int home_help_faq_desc = 0x7f100189;
    public static int home_help_grid_connection = 0x7f10018a;
    public static int home_help_grid_connection_desc = 0x7f10018b;
    public static int home_help_operation_guide = 0x7f10018c;
    public static int home_help_operation_guide_desc = 0x7f10018d;
    public static int home_menu_collapse = 0x7f10018e;
    public static int home_new_product = 0x7f10018f;
    public static int home_recommend_show_more = 0x7f100190;
    public static int home_recommend_title = 0x7f100191;
    public static int home_recommend_view_count = 0x7f100192;
    public static int home_show_more_product = 0x7f100193;
    public static int home_version_update = 0x7f100194;
    public static int home_version_update_content = 0x7f100195;
    public static int home_version_update_forse_content = 0x7f100196;
    public static int login_get_verification_again = 0x7f1001a7;
    public static int login_get_verification_code = 0x7f1001a8;
    public static int login_get_verification_code_again = 0x7f1001a9;
    public static int login_guest = 0x7f1001aa;
    public static int login_input_email_hint = 0x7f1001ab;
    public static int login_input_password_hint = 0x7f1001ac;
    public static int login_input_phone_num_hint = 0x7f1001ad;
    public static int login_input_verification_code_hint = 0x7f1001ae;
    public static int login_internal_input_error_tips = 0x7f1001af;
    public static int login_phone = 0x7f1001b0;
    public static int login_phone_input_empty_tips = 0x7f1001b1;
    public static int login_phone_input_error_tips = 0x7f1001b2;
    public static int login_privacy_agree = 0x7f1001b3;
    public static int login_privacy_dissagree = 0x7f1001b4;
    public static int login_privacy_policy_and_user_agreement = 0x7f1001b5;
    public static int login_privacy_policy_str = 0x7f1001b6;
    public static int login_sign_out = 0x7f1001b7;
    public static int login_sso = 0x7f1001b8;
    public static int login_user_agreement_str = 0x7f1001b9;
    public static int login_verification_code_input_empty_tips = 0x7f1001ba;
    public static int login_verification_code_input_error_tips = 0x7f1001bb;
    public static int mine_bind_enterprise = 0x7f1001dd;
    public static int mine_content_favorite_title = 0x7f1001de;
    public static int mine_contract = 0x7f1001df;
    public static int mine_followup_users = 0x7f1001e0;
    public static int mine_message = 0x7f1001e1;
    public static int mine_my_users = 0x7f1001e2;
    public static int mine_order = 0x7f1001e3;
    public static int mine_shipments = 0x7f1001e4;
    public static int mine_to_do = 0x7f1001e5;
    /**
     * The entry index jumps here from 0x01e5 to 0x0229. Code that checks whether an ID is "one of
     * ours" must compare against the fields themselves, not against a minimum and maximum.
     */
    public static int pop_notice = 0x7f100229;
    public static int privacy_policy_title = 0x7f10022a;
    public static int production_frame_length_width_thickness = 0x7f10022b;
    public static int production_frame_weight = 0x7f10022c;
    public static int production_storage_length_width_height = 0x7f10022d;
    public static int put_order_check_order = 0x7f10027c;
    public static int put_order_one_more_order = 0x7f10027d;
    public static int put_order_success = 0x7f10027e;
    public static int register_complete_bind_enterprise = 0x7f10027f;
    public static int register_complete_fill_out_information = 0x7f100280;
    public static int register_next_step = 0x7f100281;
    public static int requirement_upload_image_dialog_tips = 0x7f100282;
    public static int setting_identity_auth = 0x7f100287;
    public static int setting_personal_info_collection_list = 0x7f100288;
    public static int setting_personal_information = 0x7f100289;
    public static int setting_privacy = 0x7f10028a;
    public static int setting_sdk_share_list = 0x7f10028b;
    /**
     * The name says format, so code reading this string likely passes arguments to getString. Any
     * change to the placeholders must match every call site in count, order and type. A mismatch
     * fails at run time rather than at build time.
     */
    public static int size_format = 0x7f10028e;
    /**
     * The name says format here too, so the same placeholder rule applies: the resource text and
     * its callers must change together.
     */
    public static int spec_format = 0x7f10028f;
    /**
     * This one is also read with arguments at its call sites, so the placeholders in the resource
     * and the arguments passed must stay in step.
     */
    public static int splash_skip_countdown = 0x7f100290;
    public static int splash_skip_initial = 0x7f100291;
    public static int str_change_phone_succeed = 0x7f1002a4;
    public static int str_enterprise_address_delete_tips = 0x7f1002a5;
    public static int str_enterprise_location = 0x7f1002a6;
    public static int str_enterprise_name = 0x7f1002a7;
    public static int str_enterprise_tax_num = 0x7f1002a8;
    public static int str_message = 0x7f1002a9;
    public static int str_network_498 = 0x7f1002aa;
    public static int str_network_499 = 0x7f1002ab;
    public static int str_network_error = 0x7f1002ac;
    public static int str_notification_guide = 0x7f1002ad;
    public static int str_phone_change_success = 0x7f1002ae;
    public static int str_production_buy_now = 0x7f1002af;
    public static int str_production_option_long = 0x7f1002b0;
    public static int str_production_option_maximum_size_hint = 0x7f1002b1;
    public static int str_production_option_maximum_watt_hint = 0x7f1002b2;
    public static int str_production_option_minimum_size_hint = 0x7f1002b3;
    public static int str_production_option_minimum_watt_hint = 0x7f1002b4;
    public static int str_production_option_watt = 0x7f1002b5;
    public static int str_production_option_width = 0x7f1002b6;
    public static int str_purchase_request = 0x7f1002b7;
    public static int str_return_login = 0x7f1002b8;
    public static int str_return_login_tips = 0x7f1002b9;
    public static int str_sign_out_tips = 0x7f1002ba;
    public static int tab_production_all = 0x7f1002bc;
    public static int tab_production_cies = 0x7f1002bd;
    public static int tab_production_module = 0x7f1002be;
    public static int tip_400 = 0x7f1002bf;
    public static int tip_400_phone = 0x7f1002c0;
    public static int user_agreement_title = 0x7f1002c1;
    public static int wechat_miniprogram_confirm_tips = 0x7f1002c2;
    public static int wechat_share_confirm_tips = 0x7f1002c3;
    public static int write_off_secondary_confirm = 0x7f1002c4;

    /**
     * The private constructor blocks instances, because the class holds nothing but static IDs.
     * Reading the fields needs no object and has no side effects beyond class loading.
     */
    private R$string() {
    }
}
