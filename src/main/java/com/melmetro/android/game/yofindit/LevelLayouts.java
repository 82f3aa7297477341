/*
 * Builds the rectangles for a level number by reading each edge from one shared static int table
 * by fixed index. Each of levels 1 to 25 gets exactly eight rectangles, and any other number gets
 * none. A table position can be reused as an edge in many levels, and inside one level it can be
 * reused as different edges. The table is static and not final, so code in the package that writes
 * an entry changes every rectangle built from that index on later calls.
 */
package com.melmetro.android.game.yofindit;

import android.graphics.Rect;

import java.util.ArrayList;

// a level consists of a list of rectangles. each rectangle takes its left, top, right and bottom values from the coords table
class LevelLayouts
{
    /**
     * Holds 279 entries, indices 0 to 278. The highest index any case reads is 278, in level 5, so
     * every lookup stays in bounds. Values run from 0, at index 1, up to 319, at index 32. The
     * same position is often read by several levels, so editing one entry moves edges in more than
     * one level at once.
     */
    static int [] coords = new int []
    {
        56, 0, 101, 13, 110, 27, 138, 54, 61, 94, 81, 112, 251, 118, 258, 136, 62, 150, 72, 167, 124, 157, 137,
        176, 288, 304, 175, 261, 170, 268, 197, 277, 319, 146, 90, 156, 116, 236, 106, 246, 144, 31, 107, 45,
        135, 76, 122, 86, 148, 78, 162, 117, 172, 298, 164, 308, 209, 171, 201, 187, 211, 299, 305, 154, 208,
        34, 217, 53, 44, 74, 25, 92, 52, 128, 93, 147, 153, 272, 203, 286, 219, 226, 264, 231, 266, 8, 284,
        39, 163, 184, 70, 59, 257, 293, 142, 125, 151, 140, 155, 88, 114, 188, 168, 180, 227, 191, 19, 214,
        42, 271, 58, 83, 79, 190, 213, 113, 131, 143, 165, 89, 103, 202, 195, 242, 222, 49, 239, 130, 253, 98,
        198, 199, 237, 252, 36, 289, 41, 14, 60, 66, 100, 84, 123, 182, 240, 287, 311, 82, 178, 129, 218,
        234, 205, 267, 22, 133, 12, 35, 96, 111, 238, 46, 77, 221, 206, 262, 108, 91, 310, 120, 67, 126, 161,
        152, 215, 232, 104, 185, 160, 3, 194, 186, 73, 6, 314, 200, 87, 1, 57, 95, 10, 127, 296, 181, 102, 5,
        16, 48, 43, 121, 149, 71, 244, 243, 279, 47, 80, 30, 68, 276, 99, 196, 278, 141, 145, 179, 40, 75, 275,
        228, 256, 173, 63, 260, 33, 220, 9, 23, 225, 247, 134, 281, 315, 229, 241, 269, 290, 24, 193, 297, 306,
        235, 15, 212, 64, 273, 115, 303, 254, 28, 263, 38, 192, 32, 50, 158, 207, 55, 159, 105, 166, 285, 224,
        97, 274, 265, 2, 169, 291, 223, 216, 230, 37, 21, 309, 11, 132, 245, 51
    };

    /**
     * Returns Rect objects built as Rect(left, top, right, bottom), in the order each case adds
     * them. A caller that pairs rectangles with anything else by position depends on that order.
     * Levels outside 1 to 25 match no case.
     */
    static ArrayList <Rect> buildLevelRects (int level) {
        // A new list and new Rect objects are made on every call, so a caller may change them
        // without affecting later calls.
        ArrayList <Rect> rectList = new ArrayList <Rect> ();

        // Each rectangle takes four table positions in left, top, right, bottom order. In level 1,
        // new Rect(coords[182], coords[1], coords[11], coords[106]) becomes left 73, top 0, right
        // 112, bottom 19. Every case ends in break. Without one, a level would also append the
        // next level's eight rectangles.
        switch (level) {
            // Level 1's last rectangle reads coords[70], coords[60], coords[224] and coords[225],
            // which are 25, 211, 33 and 220. It is only 8 wide and 9 tall.
            case 1:
                rectList.add (new Rect (coords [182], coords [1], coords [11], coords [106]));
                rectList.add (new Rect (coords [123], coords [16], coords [218], coords [47]));
                rectList.add (new Rect (coords [158], coords [119], coords [159], coords [129]));
                rectList.add (new Rect (coords [219], coords [6], coords [220], coords [221]));
                rectList.add (new Rect (coords [191], coords [94], coords [213], coords [63]));
                rectList.add (new Rect (coords [222], coords [26], coords [201], coords [89]));
                rectList.add (new Rect (coords [132], coords [122], coords [223], coords [126]));
                rectList.add (new Rect (coords [70], coords [60], coords [224], coords [225]));
                break;

            // Level 2 starts with left 240, top 0, right 287, bottom 12, from coords[144], [1],
            // [145] and [156]. Its second and sixth rectangles both take their left edge from
            // coords[166], which is 108.
            case 2:
                rectList.add (new Rect (coords [144], coords [1], coords [145], coords [156]));
                rectList.add (new Rect (coords [166], coords [34], coords [127], coords [116]));
                rectList.add (new Rect (coords [14], coords [167], coords [168], coords [169]));
                rectList.add (new Rect (coords [72], coords [51], coords [170], coords [171]));
                rectList.add (new Rect (coords [172], coords [116], coords [113], coords [6]));
                rectList.add (new Rect (coords [166], coords [30], coords [142], coords [114]));
                rectList.add (new Rect (coords [77], coords [130], coords [53], coords [56]));
                rectList.add (new Rect (coords [1], coords [60], coords [65], coords [126]));
                break;

            // Level 3's first rectangle spans left 299 to right 305 and top 0 to bottom 154, from
            // coords[61], [1], [62] and [63]. The second and seventh rectangles both end on the
            // right at coords[66], which is 217.
            case 3:
                rectList.add (new Rect (coords [61], coords [1], coords [62], coords [63]));
                rectList.add (new Rect (coords [64], coords [65], coords [66], coords [67]));
                rectList.add (new Rect (coords [13], coords [68], coords [40], coords [16]));
                rectList.add (new Rect (coords [1], coords [69], coords [70], coords [71]));
                rectList.add (new Rect (coords [72], coords [73], coords [74], coords [75]));
                rectList.add (new Rect (coords [48], coords [22], coords [23], coords [76]));
                rectList.add (new Rect (coords [77], coords [78], coords [79], coords [66]));
                rectList.add (new Rect (coords [80], coords [81], coords [82], coords [83]));
                break;

            // Level 4's first rectangle comes from coords[253], [257], [69] and [10], giving left
            // 32, top 55, right 74, bottom 81. The second and third rectangles share the bottom
            // coords[172], which is 161.
            case 4:
                rectList.add (new Rect (coords [253], coords [257], coords [69], coords [10]));
                rectList.add (new Rect (coords [78], coords [46], coords [174], coords [172]));
                rectList.add (new Rect (coords [4], coords [214], coords [142], coords [172]));
                rectList.add (new Rect (coords [119], coords [258], coords [259], coords [174]));
                rectList.add (new Rect (coords [87], coords [260], coords [257], coords [211]));
                rectList.add (new Rect (coords [143], coords [105], coords [180], coords [81]));
                rectList.add (new Rect (coords [245], coords [164], coords [261], coords [262]));
                rectList.add (new Rect (coords [219], coords [243], coords [160], coords [262]));
                break;

            // Level 5 reads coords[278], the table's last entry, as the left edge of its sixth
            // rectangle. With coords[267], [49] and [193] that rectangle is left 51, top 169,
            // right 78, bottom 181.
            case 5:
                rectList.add (new Rect (coords [54], coords [1], coords [64], coords [275]));
                rectList.add (new Rect (coords [93], coords [237], coords [32], coords [8]));
                rectList.add (new Rect (coords [182], coords [171], coords [276], coords [213]));
                rectList.add (new Rect (coords [164], coords [44], coords [277], coords [33]));
                rectList.add (new Rect (coords [98], coords [255], coords [148], coords [260]));
                rectList.add (new Rect (coords [278], coords [267], coords [49], coords [193]));
                rectList.add (new Rect (coords [124], coords [256], coords [175], coords [219]));
                rectList.add (new Rect (coords [11], coords [56], coords [169], coords [219]));
                break;

            // Level 6 walks the table nearly in order, from coords[0] through coords[30]. Its
            // first rectangle is left 56, top 0, right 101, bottom 13. The seventh reuses
            // coords[21], which is 157, as the top edge it shares with the sixth.
            case 6:
                rectList.add (new Rect (coords [0], coords [1], coords [2], coords [3]));
                rectList.add (new Rect (coords [4], coords [5], coords [6], coords [7]));
                rectList.add (new Rect (coords [8], coords [9], coords [10], coords [11]));
                rectList.add (new Rect (coords [12], coords [13], coords [14], coords [15]));
                rectList.add (new Rect (coords [16], coords [17], coords [18], coords [19]));
                rectList.add (new Rect (coords [20], coords [21], coords [22], coords [23]));
                rectList.add (new Rect (coords [24], coords [21], coords [25], coords [26]));
                rectList.add (new Rect (coords [27], coords [28], coords [29], coords [30]));
                break;

            // Level 7's first rectangle reads coords[1] for both left and top, giving 0, 0, 72,
            // 43. Its last reads coords[255] for both left and bottom, so it is left 158, top 142,
            // right 207, bottom 158.
            case 7:
                rectList.add (new Rect (coords [1], coords [1], coords [18], coords [198]));
                rectList.add (new Rect (coords [248], coords [249], coords [250], coords [188]));
                rectList.add (new Rect (coords [69], coords [251], coords [166], coords [162]));
                rectList.add (new Rect (coords [252], coords [216], coords [58], coords [139]));
                rectList.add (new Rect (coords [64], coords [10], coords [80], coords [9]));
                rectList.add (new Rect (coords [253], coords [155], coords [254], coords [117]));
                rectList.add (new Rect (coords [25], coords [15], coords [146], coords [35]));
                rectList.add (new Rect (coords [255], coords [94], coords [256], coords [255]));
                break;

            // Level 8 starts with left 134, top 13, right 144, bottom 25, from coords[230], [3],
            // [40] and [70]. Its fifth rectangle has left 0 through coords[1], with top 110, right
            // 24 and bottom 152.
            case 8:
                rectList.add (new Rect (coords [230], coords [3], coords [40], coords [70]));
                rectList.add (new Rect (coords [233], coords [136], coords [234], coords [67]));
                rectList.add (new Rect (coords [51], coords [49], coords [127], coords [167]));
                rectList.add (new Rect (coords [235], coords [189], coords [236], coords [100]));
                rectList.add (new Rect (coords [1], coords [4], coords [237], coords [173]));
                rectList.add (new Rect (coords [238], coords [149], coords [107], coords [54]));
                rectList.add (new Rect (coords [239], coords [172], coords [240], coords [221]));
                rectList.add (new Rect (coords [241], coords [89], coords [229], coords [78]));
                break;

            // Level 9's first rectangle takes left 151, top 46, right 207, bottom 56 from
            // coords[96], [161], [256] and [0]. Here coords[0], which is 56, serves as a bottom
            // edge, while level 6 reads it as a left edge.
            case 9:
                rectList.add (new Rect (coords [96], coords [161], coords [256], coords [0]));
                rectList.add (new Rect (coords [262], coords [45], coords [12], coords [140]));
                rectList.add (new Rect (coords [190], coords [158], coords [242], coords [142]));
                rectList.add (new Rect (coords [180], coords [259], coords [64], coords [44]));
                rectList.add (new Rect (coords [274], coords [127], coords [32], coords [48]));
                rectList.add (new Rect (coords [186], coords [230], coords [189], coords [200]));
                rectList.add (new Rect (coords [169], coords [63], coords [73], coords [103]));
                rectList.add (new Rect (coords [150], coords [23], coords [144], coords [101]));
                break;

            // Level 10 opens with left 148, top 13, right 156, bottom 37, from coords[48], [3],
            // [35] and [272]. coords[259], which is 105, is the fifth rectangle's right edge and
            // also the sixth rectangle's top edge.
            case 10:
                rectList.add (new Rect (coords [48], coords [3], coords [35], coords [272]));
                rectList.add (new Rect (coords [152], coords [196], coords [107], coords [188]));
                rectList.add (new Rect (coords [29], coords [41], coords [31], coords [111]));
                rectList.add (new Rect (coords [273], coords [108], coords [157], coords [7]));
                rectList.add (new Rect (coords [71], coords [45], coords [259], coords [176]));
                rectList.add (new Rect (coords [226], coords [259], coords [242], coords [40]));
                rectList.add (new Rect (coords [174], coords [13], coords [104], coords [269]));
                rectList.add (new Rect (coords [224], coords [64], coords [170], coords [225]));
                break;

            // Level 11's first rectangle is left 262, top 9, right 298, bottom 42, from
            // coords[165], [226], [53] and [108]. coords[97], which is 140, is the sixth
            // rectangle's left and the seventh rectangle's top.
            case 11:
                rectList.add (new Rect (coords [165], coords [226], coords [53], coords [108]));
                rectList.add (new Rect (coords [51], coords [70], coords [127], coords [87]));
                rectList.add (new Rect (coords [122], coords [186], coords [121], coords [58]));
                rectList.add (new Rect (coords [227], coords [194], coords [0], coords [46]));
                rectList.add (new Rect (coords [228], coords [142], coords [229], coords [127]));
                rectList.add (new Rect (coords [97], coords [95], coords [76], coords [230]));
                rectList.add (new Rect (coords [231], coords [97], coords [232], coords [113]));
                rectList.add (new Rect (coords [158], coords [60], coords [172], coords [163]));
                break;

            // Level 12's first rectangle is left 266, top 8, right 284, bottom 39, from coords[84]
            // through coords[87]. coords[87], which is 39, is reused as the right edge of the
            // third and fifth rectangles.
            case 12:
                rectList.add (new Rect (coords [84], coords [85], coords [86], coords [87]));
                rectList.add (new Rect (coords [88], coords [41], coords [89], coords [90]));
                rectList.add (new Rect (coords [70], coords [91], coords [87], coords [10]));
                rectList.add (new Rect (coords [92], coords [4], coords [93], coords [94]));
                rectList.add (new Rect (coords [3], coords [95], coords [87], coords [96]));
                rectList.add (new Rect (coords [26], coords [97], coords [30], coords [98]));
                rectList.add (new Rect (coords [99], coords [17], coords [100], coords [101]));
                rectList.add (new Rect (coords [102], coords [30], coords [103], coords [104]));
                break;

            // Level 13's first rectangle is left 267, top 0, right 286, bottom 22, from
            // coords[153], [1], [79] and [154]. Its last is left 251, top 184, right 262, bottom
            // 198.
            case 13:
                rectList.add (new Rect (coords [153], coords [1], coords [79], coords [154]));
                rectList.add (new Rect (coords [155], coords [156], coords [143], coords [157]));
                rectList.add (new Rect (coords [16], coords [158], coords [34], coords [159]));
                rectList.add (new Rect (coords [124], coords [36], coords [160], coords [127]));
                rectList.add (new Rect (coords [161], coords [96], coords [162], coords [19]));
                rectList.add (new Rect (coords [94], coords [98], coords [163], coords [54]));
                rectList.add (new Rect (coords [38], coords [57], coords [149], coords [164]));
                rectList.add (new Rect (coords [12], coords [89], coords [165], coords [130]));
                break;

            // Level 14's first rectangle is left 164, top 49, right 175, bottom 156, from
            // coords[54], [125], [26] and [35]. coords[54], which is 164, is later the bottom edge
            // of the fifth rectangle, which spans 288 to 308 across and 144 to 164 down.
            case 14:
                rectList.add (new Rect (coords [54], coords [125], coords [26], coords [35]));
                rectList.add (new Rect (coords [93], coords [10], coords [55], coords [34]));
                rectList.add (new Rect (coords [119], coords [46], coords [120], coords [15]));
                rectList.add (new Rect (coords [126], coords [127], coords [128], coords [48]));
                rectList.add (new Rect (coords [24], coords [40], coords [55], coords [54]));
                rectList.add (new Rect (coords [129], coords [130], coords [13], coords [56]));
                rectList.add (new Rect (coords [94], coords [131], coords [66], coords [126]));
                rectList.add (new Rect (coords [132], coords [58], coords [133], coords [124]));
                break;

            // Level 15 begins with left 15, top 31, right 43, bottom 47, from coords[242], [41],
            // [198] and [205]. It ends with a rectangle from left 0 to 89 and top 194 to 239.
            case 15:
                rectList.add (new Rect (coords [242], coords [41], coords [198], coords [205]));
                rectList.add (new Rect (coords [177], coords [136], coords [243], coords [67]));
                rectList.add (new Rect (coords [229], coords [244], coords [245], coords [99]));
                rectList.add (new Rect (coords [86], coords [201], coords [32], coords [38]));
                rectList.add (new Rect (coords [112], coords [158], coords [176], coords [73]));
                rectList.add (new Rect (coords [207], coords [246], coords [161], coords [116]));
                rectList.add (new Rect (coords [236], coords [127], coords [247], coords [40]));
                rectList.add (new Rect (coords [1], coords [180], coords [119], coords [126]));
                break;

            // Level 16's first rectangle reads coords[1] for both left and top, giving left 0, top
            // 0, right 61, bottom 45. The rest mostly step through coords[105] to coords[124] in
            // order.
            case 16:
                rectList.add (new Rect (coords [1], coords [1], coords [8], coords [43]));
                rectList.add (new Rect (coords [105], coords [106], coords [107], coords [108]));
                rectList.add (new Rect (coords [109], coords [110], coords [32], coords [111]));
                rectList.add (new Rect (coords [65], coords [8], coords [49], coords [112]));
                rectList.add (new Rect (coords [113], coords [10], coords [114], coords [115]));
                rectList.add (new Rect (coords [116], coords [117], coords [17], coords [118]));
                rectList.add (new Rect (coords [119], coords [76], coords [120], coords [113]));
                rectList.add (new Rect (coords [121], coords [122], coords [123], coords [124]));
                break;

            // Level 17's first rectangle is left 243, top 19, right 279, bottom 47, from
            // coords[203], [106], [204] and [205]. coords[205], which is 47, is the same bottom
            // that level 15's first rectangle reads.
            case 17:
                rectList.add (new Rect (coords [203], coords [106], coords [204], coords [205]));
                rectList.add (new Rect (coords [206], coords [207], coords [100], coords [72]));
                rectList.add (new Rect (coords [5], coords [157], coords [91], coords [208]));
                rectList.add (new Rect (coords [60], coords [8], coords [37], coords [167]));
                rectList.add (new Rect (coords [209], coords [210], coords [53], coords [116]));
                rectList.add (new Rect (coords [156], coords [4], coords [197], coords [75]));
                rectList.add (new Rect (coords [75], coords [171], coords [103], coords [19]));
                rectList.add (new Rect (coords [35], coords [211], coords [152], coords [80]));
                break;

            // Level 18 starts with left 240, top 0, right 265, bottom 54, from coords[144], [1],
            // [265] and [7]. Its second rectangle runs from left 0 and top 2 to right 25 and
            // bottom 93.
            case 18:
                rectList.add (new Rect (coords [144], coords [1], coords [265], coords [7]));
                rectList.add (new Rect (coords [1], coords [266], coords [70], coords [74]));
                rectList.add (new Rect (coords [116], coords [156], coords [28], coords [65]));
                rectList.add (new Rect (coords [174], coords [73], coords [12], coords [17]));
                rectList.add (new Rect (coords [150], coords [267], coords [132], coords [59]));
                rectList.add (new Rect (coords [268], coords [89], coords [32], coords [269]));
                rectList.add (new Rect (coords [140], coords [180], coords [100], coords [66]));
                rectList.add (new Rect (coords [1], coords [270], coords [157], coords [271]));
                break;

            // Level 19's first rectangle is left 256, top 0, right 286, bottom 41, from
            // coords[220], [1], [79] and [136]. coords[80], which is 219, is the third rectangle's
            // right edge and the eighth rectangle's bottom edge.
            case 19:
                rectList.add (new Rect (coords [220], coords [1], coords [79], coords [136]));
                rectList.add (new Rect (coords [125], coords [183], coords [208], coords [5]));
                rectList.add (new Rect (coords [213], coords [70], coords [80], coords [87]));
                rectList.add (new Rect (coords [86], coords [68], coords [192], coords [210]));
                rectList.add (new Rect (coords [18], coords [91], coords [100], coords [38]));
                rectList.add (new Rect (coords [131], coords [49], coords [107], coords [263]));
                rectList.add (new Rect (coords [264], coords [98], coords [32], coords [148]));
                rectList.add (new Rect (coords [108], coords [252], coords [201], coords [80]));
                break;

            // Level 20 opens with left 181, top 0, right 226, bottom 102, from coords[193], [1],
            // [81] and [194]. Its second rectangle has left 0 through coords[1], with top 5, right
            // 16 and bottom 48.
            case 20:
                rectList.add (new Rect (coords [193], coords [1], coords [81], coords [194]));
                rectList.add (new Rect (coords [1], coords [195], coords [196], coords [197]));
                rectList.add (new Rect (coords [170], coords [198], coords [34], coords [16]));
                rectList.add (new Rect (coords [104], coords [166], coords [29], coords [199]));
                rectList.add (new Rect (coords [88], coords [94], coords [102], coords [200]));
                rectList.add (new Rect (coords [201], coords [50], coords [129], coords [89]));
                rectList.add (new Rect (coords [115], coords [54], coords [6], coords [121]));
                rectList.add (new Rect (coords [202], coords [103], coords [128], coords [180]));
                break;

            // Level 21 reads coords[31] through coords[60] nearly in order, plus coords[5] and
            // coords[7] in its first rectangle. That first rectangle is left 277, top 27, right
            // 319, bottom 54.
            case 21:
                rectList.add (new Rect (coords [31], coords [5], coords [32], coords [7]));
                rectList.add (new Rect (coords [33], coords [34], coords [35], coords [36]));
                rectList.add (new Rect (coords [37], coords [38], coords [39], coords [40]));
                rectList.add (new Rect (coords [41], coords [42], coords [43], coords [44]));
                rectList.add (new Rect (coords [45], coords [46], coords [47], coords [48]));
                rectList.add (new Rect (coords [49], coords [50], coords [51], coords [52]));
                rectList.add (new Rect (coords [53], coords [54], coords [55], coords [56]));
                rectList.add (new Rect (coords [57], coords [58], coords [59], coords [60]));
                break;

            // Level 22's first rectangle is left 136, top 0, right 152, bottom 61, from
            // coords[15], [1], [173] and [8]. Its fourth and sixth rectangles both end at right
            // 319, which is coords[32].
            case 22:
                rectList.add (new Rect (coords [15], coords [1], coords [173], coords [8]));
                rectList.add (new Rect (coords [174], coords [9], coords [175], coords [4]));
                rectList.add (new Rect (coords [170], coords [176], coords [162], coords [159]));
                rectList.add (new Rect (coords [84], coords [20], coords [32], coords [22]));
                rectList.add (new Rect (coords [177], coords [96], coords [130], coords [178]));
                rectList.add (new Rect (coords [55], coords [96], coords [32], coords [118]));
                rectList.add (new Rect (coords [179], coords [26], coords [154], coords [180]));
                rectList.add (new Rect (coords [139], coords [181], coords [182], coords [126]));
                break;

            // Level 23's first two rectangles both take top 0 from coords[1]. The first is left
            // 39, right 83, bottom 36; the second is left 252, right 289, bottom 41.
            case 23:
                rectList.add (new Rect (coords [87], coords [1], coords [111], coords [134]));
                rectList.add (new Rect (coords [133], coords [1], coords [135], coords [136]));
                rectList.add (new Rect (coords [137], coords [138], coords [139], coords [140]));
                rectList.add (new Rect (coords [141], coords [69], coords [142], coords [20]));
                rectList.add (new Rect (coords [143], coords [111], coords [144], coords [15]));
                rectList.add (new Rect (coords [145], coords [75], coords [146], coords [54]));
                rectList.add (new Rect (coords [147], coords [148], coords [149], coords [150]));
                rectList.add (new Rect (coords [151], coords [103], coords [39], coords [152]));
                break;

            // Level 24 starts with left 288, top 6, right 314, bottom 86, from coords[24], [183],
            // [184] and [47]. coords[75], which is 147, is the fifth rectangle's bottom and the
            // seventh rectangle's top.
            case 24:
                rectList.add (new Rect (coords [24], coords [183], coords [184], coords [47]));
                rectList.add (new Rect (coords [185], coords [108], coords [175], coords [186]));
                rectList.add (new Rect (coords [187], coords [188], coords [189], coords [162]));
                rectList.add (new Rect (coords [190], coords [38], coords [0], coords [191]));
                rectList.add (new Rect (coords [57], coords [116], coords [39], coords [75]));
                rectList.add (new Rect (coords [4], coords [44], coords [20], coords [126]));
                rectList.add (new Rect (coords [192], coords [75], coords [146], coords [177]));
                rectList.add (new Rect (coords [85], coords [23], coords [7], coords [30]));
                break;

            // Level 25's first rectangle is left 52, top 0, right 90, bottom 39. Its third reads
            // coords[206] for both left and top, so it starts at 80, 80 and ends at right 106,
            // bottom 100.
            case 25:
                rectList.add (new Rect (coords [72], coords [1], coords [34], coords [87]));
                rectList.add (new Rect (coords [123], coords [41], coords [212], coords [16]));
                rectList.add (new Rect (coords [206], coords [206], coords [38], coords [140]));
                rectList.add (new Rect (coords [169], coords [2], coords [213], coords [75]));
                rectList.add (new Rect (coords [113], coords [176], coords [81], coords [191]));
                rectList.add (new Rect (coords [172], coords [214], coords [57], coords [215]));
                rectList.add (new Rect (coords [216], coords [17], coords [217], coords [54]));
                rectList.add (new Rect (coords [148], coords [30], coords [132], coords [126]));
                break;
        }

        // Level numbers outside 1 to 25, including 0 and negatives, reach this line with the list
        // still empty, so the caller gets an empty list and no exception.
        return rectList;
    }
}
