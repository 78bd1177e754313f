package com.draberel.phonefinder;

public final class R$dimen {
    /**
     * Each field is public static but not final, so it is not a compile-time constant. Javac reads
     * it at run time instead of copying the number into callers, and it cannot be used as a switch
     * case label.
     */
    public static int action_bar_size = 0x7f050051;
    public static int apk_junk_file_space = 0x7f050052;
    public static int common_margin = 0x7f050082;
    public static int complete_space = 0x7f05008a;
    /**
     * The dp_ fields follow string order, not numeric order, and each ID is one more than the one
     * before it. For example, dp_0 at 0x7f0500cb is followed by dp_0_1 at 0x7f0500cc and dp_0_5 at
     * 0x7f0500cd.
     */
    public static int dp_0 = 0x7f0500cb;
    public static int dp_0_1 = 0x7f0500cc;
    public static int dp_0_5 = 0x7f0500cd;
    public static int dp_1 = 0x7f0500ce;
    /**
     * dp_10 comes before dp_100 because a name that is a prefix of another sorts first. dp_109
     * then comes before dp_11, since '0' is lower than '1' at the fifth character.
     */
    public static int dp_10 = 0x7f0500cf;
    public static int dp_100 = 0x7f0500d0;
    public static int dp_101 = 0x7f0500d1;
    public static int dp_102 = 0x7f0500d2;
    public static int dp_103 = 0x7f0500d3;
    public static int dp_104 = 0x7f0500d4;
    public static int dp_105 = 0x7f0500d5;
    public static int dp_106 = 0x7f0500d6;
    public static int dp_107 = 0x7f0500d7;
    public static int dp_108 = 0x7f0500d8;
    public static int dp_109 = 0x7f0500d9;
    public static int dp_11 = 0x7f0500da;
    public static int dp_110 = 0x7f0500db;
    public static int dp_111 = 0x7f0500dc;
    public static int dp_112 = 0x7f0500dd;
    public static int dp_113 = 0x7f0500de;
    public static int dp_114 = 0x7f0500df;
    public static int dp_115 = 0x7f0500e0;
    public static int dp_116 = 0x7f0500e1;
    public static int dp_117 = 0x7f0500e2;
    public static int dp_118 = 0x7f0500e3;
    public static int dp_119 = 0x7f0500e4;
    public static int dp_12 = 0x7f0500e5;
    public static int dp_120 = 0x7f0500e6;
    public static int dp_121 = 0x7f0500e7;
    public static int dp_122 = 0x7f0500e8;
    public static int dp_123 = 0x7f0500e9;
    public static int dp_124 = 0x7f0500ea;
    public static int dp_125 = 0x7f0500eb;
    public static int dp_126 = 0x7f0500ec;
    public static int dp_127 = 0x7f0500ed;
    public static int dp_128 = 0x7f0500ee;
    public static int dp_129 = 0x7f0500ef;
    public static int dp_13 = 0x7f0500f0;
    public static int dp_130 = 0x7f0500f1;
    public static int dp_131 = 0x7f0500f2;
    public static int dp_132 = 0x7f0500f3;
    public static int dp_133 = 0x7f0500f4;
    public static int dp_134 = 0x7f0500f5;
    public static int dp_135 = 0x7f0500f6;
    public static int dp_136 = 0x7f0500f7;
    public static int dp_137 = 0x7f0500f8;
    public static int dp_138 = 0x7f0500f9;
    public static int dp_139 = 0x7f0500fa;
    public static int dp_14 = 0x7f0500fb;
    public static int dp_140 = 0x7f0500fc;
    public static int dp_141 = 0x7f0500fd;
    public static int dp_142 = 0x7f0500fe;
    public static int dp_143 = 0x7f0500ff;
    public static int dp_144 = 0x7f050100;
    public static int dp_145 = 0x7f050101;
    public static int dp_146 = 0x7f050102;
    public static int dp_147 = 0x7f050103;
    public static int dp_148 = 0x7f050104;
    public static int dp_149 = 0x7f050105;
    public static int dp_15 = 0x7f050106;
    public static int dp_150 = 0x7f050107;
    public static int dp_151 = 0x7f050108;
    public static int dp_152 = 0x7f050109;
    public static int dp_153 = 0x7f05010a;
    public static int dp_154 = 0x7f05010b;
    public static int dp_155 = 0x7f05010c;
    public static int dp_156 = 0x7f05010d;
    public static int dp_157 = 0x7f05010e;
    public static int dp_158 = 0x7f05010f;
    public static int dp_159 = 0x7f050110;
    /**
     * dp_16 is at 0x7f050111, right after dp_159. A two-digit name lands after every three-digit
     * name that shares its first two digits.
     */
    public static int dp_16 = 0x7f050111;
    public static int dp_160 = 0x7f050112;
    public static int dp_161 = 0x7f050113;
    public static int dp_162 = 0x7f050114;
    public static int dp_163 = 0x7f050115;
    public static int dp_164 = 0x7f050116;
    public static int dp_165 = 0x7f050117;
    public static int dp_166 = 0x7f050118;
    public static int dp_167 = 0x7f050119;
    public static int dp_168 = 0x7f05011a;
    public static int dp_169 = 0x7f05011b;
    public static int dp_17 = 0x7f05011c;
    public static int dp_170 = 0x7f05011d;
    public static int dp_171 = 0x7f05011e;
    public static int dp_172 = 0x7f05011f;
    public static int dp_173 = 0x7f050120;
    public static int dp_174 = 0x7f050121;
    public static int dp_175 = 0x7f050122;
    public static int dp_176 = 0x7f050123;
    public static int dp_177 = 0x7f050124;
    public static int dp_178 = 0x7f050125;
    public static int dp_179 = 0x7f050126;
    public static int dp_18 = 0x7f050127;
    public static int dp_180 = 0x7f050128;
    public static int dp_181 = 0x7f050129;
    public static int dp_182 = 0x7f05012a;
    public static int dp_183 = 0x7f05012b;
    public static int dp_184 = 0x7f05012c;
    public static int dp_185 = 0x7f05012d;
    public static int dp_186 = 0x7f05012e;
    public static int dp_187 = 0x7f05012f;
    public static int dp_188 = 0x7f050130;
    public static int dp_189 = 0x7f050131;
    public static int dp_19 = 0x7f050132;
    public static int dp_190 = 0x7f050133;
    public static int dp_191 = 0x7f050134;
    public static int dp_192 = 0x7f050135;
    public static int dp_193 = 0x7f050136;
    public static int dp_194 = 0x7f050137;
    public static int dp_195 = 0x7f050138;
    public static int dp_196 = 0x7f050139;
    public static int dp_197 = 0x7f05013a;
    public static int dp_198 = 0x7f05013b;
    public static int dp_199 = 0x7f05013c;
    /**
     * dp_1_5 follows dp_199 because '_' (code 95) sorts above every digit (codes 48 to 57). The
     * same rule puts dp_2_5, dp_3_5 and dp_4_5 right after dp_299, dp_39 and dp_49.
     */
    public static int dp_1_5 = 0x7f05013d;
    public static int dp_2 = 0x7f05013e;
    /**
     * dp_20 sits between dp_2 and dp_200 at 0x7f05013f, by the same prefix-first rule that placed
     * dp_10 before dp_100.
     */
    public static int dp_20 = 0x7f05013f;
    public static int dp_200 = 0x7f050140;
    public static int dp_201 = 0x7f050141;
    public static int dp_202 = 0x7f050142;
    public static int dp_203 = 0x7f050143;
    public static int dp_204 = 0x7f050144;
    public static int dp_205 = 0x7f050145;
    public static int dp_206 = 0x7f050146;
    public static int dp_207 = 0x7f050147;
    public static int dp_208 = 0x7f050148;
    public static int dp_209 = 0x7f050149;
    public static int dp_21 = 0x7f05014a;
    public static int dp_210 = 0x7f05014b;
    public static int dp_211 = 0x7f05014c;
    public static int dp_212 = 0x7f05014d;
    public static int dp_213 = 0x7f05014e;
    public static int dp_214 = 0x7f05014f;
    public static int dp_215 = 0x7f050150;
    public static int dp_216 = 0x7f050151;
    public static int dp_217 = 0x7f050152;
    public static int dp_218 = 0x7f050153;
    public static int dp_219 = 0x7f050154;
    public static int dp_22 = 0x7f050155;
    public static int dp_220 = 0x7f050156;
    public static int dp_221 = 0x7f050157;
    public static int dp_222 = 0x7f050158;
    public static int dp_223 = 0x7f050159;
    public static int dp_224 = 0x7f05015a;
    public static int dp_225 = 0x7f05015b;
    public static int dp_226 = 0x7f05015c;
    public static int dp_227 = 0x7f05015d;
    public static int dp_228 = 0x7f05015e;
    public static int dp_229 = 0x7f05015f;
    public static int dp_23 = 0x7f050160;
    public static int dp_230 = 0x7f050161;
    public static int dp_231 = 0x7f050162;
    public static int dp_232 = 0x7f050163;
    public static int dp_233 = 0x7f050164;
    public static int dp_234 = 0x7f050165;
    public static int dp_235 = 0x7f050166;
    public static int dp_236 = 0x7f050167;
    public static int dp_237 = 0x7f050168;
    public static int dp_238 = 0x7f050169;
    public static int dp_239 = 0x7f05016a;
    public static int dp_24 = 0x7f05016b;
    public static int dp_240 = 0x7f05016c;
    public static int dp_241 = 0x7f05016d;
    public static int dp_242 = 0x7f05016e;
    public static int dp_243 = 0x7f05016f;
    public static int dp_244 = 0x7f050170;
    public static int dp_245 = 0x7f050171;
    public static int dp_246 = 0x7f050172;
    public static int dp_247 = 0x7f050173;
    public static int dp_248 = 0x7f050174;
    public static int dp_249 = 0x7f050175;
    public static int dp_25 = 0x7f050176;
    public static int dp_250 = 0x7f050177;
    public static int dp_251 = 0x7f050178;
    public static int dp_252 = 0x7f050179;
    public static int dp_253 = 0x7f05017a;
    public static int dp_254 = 0x7f05017b;
    public static int dp_255 = 0x7f05017c;
    public static int dp_256 = 0x7f05017d;
    public static int dp_257 = 0x7f05017e;
    public static int dp_258 = 0x7f05017f;
    public static int dp_259 = 0x7f050180;
    public static int dp_26 = 0x7f050181;
    public static int dp_260 = 0x7f050182;
    public static int dp_261 = 0x7f050183;
    public static int dp_262 = 0x7f050184;
    public static int dp_263 = 0x7f050185;
    public static int dp_264 = 0x7f050186;
    public static int dp_265 = 0x7f050187;
    public static int dp_266 = 0x7f050188;
    public static int dp_267 = 0x7f050189;
    public static int dp_268 = 0x7f05018a;
    public static int dp_269 = 0x7f05018b;
    public static int dp_27 = 0x7f05018c;
    public static int dp_270 = 0x7f05018d;
    public static int dp_271 = 0x7f05018e;
    public static int dp_272 = 0x7f05018f;
    public static int dp_273 = 0x7f050190;
    public static int dp_274 = 0x7f050191;
    public static int dp_275 = 0x7f050192;
    public static int dp_276 = 0x7f050193;
    public static int dp_277 = 0x7f050194;
    public static int dp_278 = 0x7f050195;
    public static int dp_279 = 0x7f050196;
    public static int dp_28 = 0x7f050197;
    public static int dp_280 = 0x7f050198;
    public static int dp_281 = 0x7f050199;
    public static int dp_282 = 0x7f05019a;
    public static int dp_283 = 0x7f05019b;
    public static int dp_284 = 0x7f05019c;
    public static int dp_285 = 0x7f05019d;
    public static int dp_286 = 0x7f05019e;
    public static int dp_287 = 0x7f05019f;
    public static int dp_288 = 0x7f0501a0;
    public static int dp_289 = 0x7f0501a1;
    public static int dp_29 = 0x7f0501a2;
    public static int dp_290 = 0x7f0501a3;
    public static int dp_291 = 0x7f0501a4;
    public static int dp_292 = 0x7f0501a5;
    public static int dp_293 = 0x7f0501a6;
    public static int dp_294 = 0x7f0501a7;
    public static int dp_295 = 0x7f0501a8;
    public static int dp_296 = 0x7f0501a9;
    public static int dp_297 = 0x7f0501aa;
    public static int dp_298 = 0x7f0501ab;
    public static int dp_299 = 0x7f0501ac;
    public static int dp_2_5 = 0x7f0501ad;
    public static int dp_3 = 0x7f0501ae;
    public static int dp_30 = 0x7f0501af;
    public static int dp_300 = 0x7f0501b0;
    public static int dp_301 = 0x7f0501b1;
    public static int dp_302 = 0x7f0501b2;
    public static int dp_303 = 0x7f0501b3;
    public static int dp_304 = 0x7f0501b4;
    public static int dp_305 = 0x7f0501b5;
    public static int dp_306 = 0x7f0501b6;
    public static int dp_307 = 0x7f0501b7;
    public static int dp_308 = 0x7f0501b8;
    public static int dp_309 = 0x7f0501b9;
    public static int dp_31 = 0x7f0501ba;
    public static int dp_310 = 0x7f0501bb;
    public static int dp_311 = 0x7f0501bc;
    public static int dp_312 = 0x7f0501bd;
    public static int dp_313 = 0x7f0501be;
    public static int dp_314 = 0x7f0501bf;
    public static int dp_315 = 0x7f0501c0;
    public static int dp_316 = 0x7f0501c1;
    public static int dp_317 = 0x7f0501c2;
    public static int dp_318 = 0x7f0501c3;
    public static int dp_319 = 0x7f0501c4;
    public static int dp_32 = 0x7f0501c5;
    public static int dp_320 = 0x7f0501c6;
    public static int dp_321 = 0x7f0501c7;
    public static int dp_322 = 0x7f0501c8;
    public static int dp_323 = 0x7f0501c9;
    public static int dp_324 = 0x7f0501ca;
    public static int dp_325 = 0x7f0501cb;
    public static int dp_326 = 0x7f0501cc;
    public static int dp_327 = 0x7f0501cd;
    public static int dp_328 = 0x7f0501ce;
    public static int dp_329 = 0x7f0501cf;
    public static int dp_33 = 0x7f0501d0;
    public static int dp_330 = 0x7f0501d1;
    public static int dp_331 = 0x7f0501d2;
    public static int dp_332 = 0x7f0501d3;
    public static int dp_333 = 0x7f0501d4;
    public static int dp_334 = 0x7f0501d5;
    public static int dp_335 = 0x7f0501d6;
    public static int dp_336 = 0x7f0501d7;
    public static int dp_337 = 0x7f0501d8;
    public static int dp_338 = 0x7f0501d9;
    public static int dp_339 = 0x7f0501da;
    public static int dp_34 = 0x7f0501db;
    public static int dp_340 = 0x7f0501dc;
    public static int dp_341 = 0x7f0501dd;
    public static int dp_342 = 0x7f0501de;
    public static int dp_343 = 0x7f0501df;
    public static int dp_344 = 0x7f0501e0;
    public static int dp_345 = 0x7f0501e1;
    public static int dp_346 = 0x7f0501e2;
    public static int dp_347 = 0x7f0501e3;
    public static int dp_348 = 0x7f0501e4;
    public static int dp_349 = 0x7f0501e5;
    public static int dp_35 = 0x7f0501e6;
    public static int dp_350 = 0x7f0501e7;
    public static int dp_351 = 0x7f0501e8;
    public static int dp_352 = 0x7f0501e9;
    public static int dp_353 = 0x7f0501ea;
    public static int dp_354 = 0x7f0501eb;
    public static int dp_355 = 0x7f0501ec;
    public static int dp_356 = 0x7f0501ed;
    public static int dp_357 = 0x7f0501ee;
    public static int dp_358 = 0x7f0501ef;
    public static int dp_359 = 0x7f0501f0;
    public static int dp_36 = 0x7f0501f1;
    public static int dp_360 = 0x7f0501f2;
    /**
     * dp_365 directly follows dp_360 and comes ahead of dp_37, since names are compared character
     * by character and '6' is below '7' at the fifth position.
     */
    public static int dp_365 = 0x7f0501f3;
    public static int dp_37 = 0x7f0501f4;
    public static int dp_370 = 0x7f0501f5;
    public static int dp_38 = 0x7f0501f6;
    public static int dp_39 = 0x7f0501f7;
    public static int dp_3_5 = 0x7f0501f8;
    public static int dp_4 = 0x7f0501f9;
    public static int dp_40 = 0x7f0501fa;
    /**
     * Above dp_360 the names are sparse: dp_365, dp_370, dp_400, dp_410, dp_422, dp_472, dp_500,
     * dp_600, dp_640 and dp_720. Each one still takes the next ID in string order, so dp_400 at
     * 0x7f0501fb sits between dp_40 and dp_41.
     */
    public static int dp_400 = 0x7f0501fb;
    public static int dp_41 = 0x7f0501fc;
    public static int dp_410 = 0x7f0501fd;
    public static int dp_42 = 0x7f0501fe;
    public static int dp_422 = 0x7f0501ff;
    public static int dp_43 = 0x7f050200;
    public static int dp_44 = 0x7f050201;
    public static int dp_45 = 0x7f050202;
    public static int dp_46 = 0x7f050203;
    public static int dp_47 = 0x7f050204;
    public static int dp_472 = 0x7f050205;
    public static int dp_48 = 0x7f050206;
    public static int dp_49 = 0x7f050207;
    public static int dp_4_5 = 0x7f050208;
    public static int dp_5 = 0x7f050209;
    public static int dp_50 = 0x7f05020a;
    public static int dp_500 = 0x7f05020b;
    public static int dp_51 = 0x7f05020c;
    public static int dp_52 = 0x7f05020d;
    public static int dp_53 = 0x7f05020e;
    public static int dp_54 = 0x7f05020f;
    public static int dp_55 = 0x7f050210;
    public static int dp_56 = 0x7f050211;
    public static int dp_57 = 0x7f050212;
    public static int dp_58 = 0x7f050213;
    public static int dp_59 = 0x7f050214;
    public static int dp_6 = 0x7f050215;
    public static int dp_60 = 0x7f050216;
    public static int dp_600 = 0x7f050217;
    public static int dp_61 = 0x7f050218;
    public static int dp_62 = 0x7f050219;
    public static int dp_63 = 0x7f05021a;
    public static int dp_64 = 0x7f05021b;
    public static int dp_640 = 0x7f05021c;
    public static int dp_65 = 0x7f05021d;
    public static int dp_66 = 0x7f05021e;
    public static int dp_67 = 0x7f05021f;
    public static int dp_68 = 0x7f050220;
    public static int dp_69 = 0x7f050221;
    public static int dp_7 = 0x7f050222;
    public static int dp_70 = 0x7f050223;
    public static int dp_71 = 0x7f050224;
    public static int dp_72 = 0x7f050225;
    public static int dp_720 = 0x7f050226;
    public static int dp_73 = 0x7f050227;
    public static int dp_74 = 0x7f050228;
    public static int dp_75 = 0x7f050229;
    public static int dp_76 = 0x7f05022a;
    public static int dp_77 = 0x7f05022b;
    public static int dp_78 = 0x7f05022c;
    public static int dp_79 = 0x7f05022d;
    public static int dp_8 = 0x7f05022e;
    public static int dp_80 = 0x7f05022f;
    public static int dp_81 = 0x7f050230;
    public static int dp_82 = 0x7f050231;
    public static int dp_83 = 0x7f050232;
    public static int dp_84 = 0x7f050233;
    public static int dp_85 = 0x7f050234;
    public static int dp_86 = 0x7f050235;
    public static int dp_87 = 0x7f050236;
    public static int dp_88 = 0x7f050237;
    public static int dp_89 = 0x7f050238;
    public static int dp_9 = 0x7f050239;
    public static int dp_90 = 0x7f05023a;
    public static int dp_91 = 0x7f05023b;
    public static int dp_92 = 0x7f05023c;
    public static int dp_93 = 0x7f05023d;
    public static int dp_94 = 0x7f05023e;
    public static int dp_95 = 0x7f05023f;
    public static int dp_96 = 0x7f050240;
    public static int dp_97 = 0x7f050241;
    public static int dp_98 = 0x7f050242;
    public static int dp_99 = 0x7f050243;
    /**
     * The dp_m_ names come after dp_99 because 'm' sorts above every digit. Among them, dp_m_10
     * and dp_m_12 fall between dp_m_1 and dp_m_2 under the same string order.
     */
    public static int dp_m_1 = 0x7f050244;
    public static int dp_m_10 = 0x7f050245;
    public static int dp_m_12 = 0x7f050246;
    public static int dp_m_2 = 0x7f050247;
    public static int dp_m_20 = 0x7f050248;
    public static int dp_m_30 = 0x7f050249;
    public static int dp_m_5 = 0x7f05024a;
    public static int dp_m_60 = 0x7f05024b;
    public static int dp_m_8 = 0x7f05024c;
    /**
     * The IDs jump here from 0x7f05024c to 0x7f05025c. The values are unique but not contiguous
     * across the class, so a numeric range between two fields does not match a name range.
     */
    public static int image_file_space = 0x7f05025c;
    public static int image_item_size = 0x7f05025d;
    public static int large_file_space = 0x7f050261;
    public static int large_image_file_space = 0x7f050262;
    /**
     * process_manager_space is at 0x7f05051d, well above image and large-file fields before it.
     * The sp_ run that follows starts at 0x7f050522.
     */
    public static int process_manager_space = 0x7f05051d;
    /**
     * The sp_ fields use the same string order, with IDs rising by one each. sp_10 through sp_48
     * come first, then sp_6 through sp_9.
     */
    public static int sp_10 = 0x7f050522;
    public static int sp_11 = 0x7f050523;
    public static int sp_12 = 0x7f050524;
    public static int sp_13 = 0x7f050525;
    public static int sp_14 = 0x7f050526;
    public static int sp_15 = 0x7f050527;
    public static int sp_16 = 0x7f050528;
    public static int sp_17 = 0x7f050529;
    public static int sp_18 = 0x7f05052a;
    public static int sp_19 = 0x7f05052b;
    public static int sp_20 = 0x7f05052c;
    public static int sp_21 = 0x7f05052d;
    public static int sp_22 = 0x7f05052e;
    public static int sp_23 = 0x7f05052f;
    public static int sp_24 = 0x7f050530;
    public static int sp_25 = 0x7f050531;
    public static int sp_28 = 0x7f050532;
    public static int sp_30 = 0x7f050533;
    public static int sp_32 = 0x7f050534;
    public static int sp_34 = 0x7f050535;
    public static int sp_36 = 0x7f050536;
    public static int sp_38 = 0x7f050537;
    public static int sp_40 = 0x7f050538;
    public static int sp_42 = 0x7f050539;
    public static int sp_48 = 0x7f05053a;
    /**
     * sp_6 lands after sp_48 because the fourth-character comparison finds '6' above '4'.
     */
    public static int sp_6 = 0x7f05053b;
    public static int sp_7 = 0x7f05053c;
    public static int sp_8 = 0x7f05053d;
    public static int sp_9 = 0x7f05053e;
    /**
     * space_10dp follows sp_9 because '_' (95) is below 'a' (97) at the third character. spacing
     * follows space_10dp because 'e' is below 'i' at the fifth character.
     */
    public static int space_10dp = 0x7f05053f;
    public static int spacing = 0x7f050540;
    /**
     * tools_spacing is last in both name and ID order, at 0x7f050546.
     */
    public static int tools_spacing = 0x7f050546;

    /**
     * The private constructor blocks instantiation. Every member is static, so the class is used
     * only through field reads such as R$dimen.dp_16.
     */
    private R$dimen() {
    }
}
