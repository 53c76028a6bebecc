/*
 * Builds the letter grid for a word-search puzzle. loadWordList picks one fixed word list by index
 * and passes it to fillGrid. fillGrid wipes the shared grid, tries to place each word, then gives
 * every cell still empty a random letter. Each word goes through placeWord, which scans start
 * cells and tries horizontal, vertical and down-right diagonal runs in a randomly chosen order;
 * each place method also picks at random whether to spell the word forwards or backwards. All
 * state is static and shared: the grid, the chosen list, and three parallel lists holding each
 * placed word, its direction code and the cell of its first letter.
 */
package screens;

import app.config.LudoGame;
import java.util.ArrayList;

/**
 * Has no instance state, because every member is static. Only one grid and one set of placement
 * lists exist at a time, and a second loadWordList call overwrites everything the first one
 * produced.
 */
public class WordSearch {
    /**
     * Set by loadWordList to the list chosen by index, then passed to fillGrid. It keeps the
     * list's original letter case and still contains words that could not be placed; placedWords
     * holds the uppercased forms of only those that fit.
     */
    public static String[] words;
   /**
    * Indexed [row][column] and sized LudoGame.wordGridRows by LudoGame.wordGridColumns when first
    * allocated. A cell holds -1 while empty. Otherwise it holds the character minus 'A', so 'A' is
    * 0 and 'Z' is 25.
    */
   public static int[][] grid;
    /**
     * Filled by fillGrid with the uppercase form of each word that placeWord placed, in list
     * order. Entry i here matches entry i of directions and positions. A place method appends to
     * those two only when it succeeds, and fillGrid appends here only when placeWord reports that
     * success. A word that fits nowhere is absent, so the size can be below words.length.
     */
    public static ArrayList<String> placedWords = new ArrayList<String>();
   /**
    * One code per placed word. "hori", "vert" and "diag" mean the word reads forwards along
    * increasing column, row, or both. "iroh", "trev" and "gaid" are those codes spelled backwards
    * and mean the letters were written in reverse along the same kind of line.
    */
   public static ArrayList<String> directions = new ArrayList<>();
   /**
    * Holds row times ten plus column of the cell that contains the word's first letter, whichever
    * way it runs. A word whose first letter is at row 3, column 7 is stored as 37. For a reversed
    * word this is the far end of the run that was written, because that is where letter 0 lands.
    */
   public static ArrayList<Integer> positions= new ArrayList<>();
   /**
    * Working flag shared by the three place methods. Each one clears it on entry and sets it while
    * checking cells, so after any call it equals that call's return value. Being static, it
    * belongs to no single word and is overwritten by the next call.
    */
   static boolean placed = false;


    /**
     * Tries to write word down and to the right from (r, c), one row and one column further per
     * letter, and returns true only if it wrote the word. It first proves the whole run fits and
     * is empty, so a false result leaves the grid and all three lists untouched. wordLen must not
     * exceed word.length(), since the write loops read wordArray at positions 0 to wordLen-1.
     */
    public static boolean placeDiagonal(int r, int c, int wordLen, String word){
        // Index into the word's letters. It counts upward in both write loops, and that is what
        // lets the reversed loop put letter 0 at the far cell.
        int wpos = 0;
        // Cleared so that a true left by an earlier call cannot leak into this one. A zero-length
        // word skips the check loop entirely, and with the flag cleared it correctly ends in a
        // false result.
        placed = false;
        // Both end coordinates are tested against the LudoGame limits; with r and c at least 0,
        // every cell (r+i, c+i) below wordLen then lies inside. Example with 10 rows and wordLen
        // 4: r = 6 passes, since 6+3 = 9 < 10, while r = 7 gives 10 and the method returns false
        // without touching a cell.
        if(r+(wordLen-1) < LudoGame.wordGridRows && c+(wordLen-1) < LudoGame.wordGridColumns){
            // Every cell of the run must be empty (negative). Words therefore never share a cell,
            // even where two words would have the same letter there.
            for(int i = 0; i < wordLen; i++){
                if(grid[r+i][c+i] < 0) placed = true;
                else{
                    // One filled cell rules out the whole run. The flag goes back to false even if
                    // earlier cells were empty, and the break skips the remaining cells.
                    placed = false;
                    break;
                }
            }
            // Reached with true only if all wordLen cells were checked and each was found empty.
            if(placed){
                // Letters are read by position. fillGrid uppercases every word first, so each char
                // minus 'A' lands in the 0 to 25 range that the grid uses.
                char[] wordArray = word.toCharArray();
                // A coin toss decides between forward and reversed spelling. The random draw
                // happens only after the run is known to fit, so failed attempts consume no draw
                // here.
                if(LudoGame.random.nextInt(2) == 0){
                    // Forward branch: wpos equals j, so letter j goes to cell (r+j, c+j). EGG at
                    // (2, 1) stores E as 4 at (2, 1), and G as 6 at both (3, 2) and (4, 3).
                    for(int j = 0; j < wordLen; j++){
                        grid[r+j][c+j] = wordArray[wpos] - 'A';
                        wpos++;
                    }
                    // Appended only on success, which keeps directions the same length as
                    // positions and in step with the word fillGrid adds to placedWords.
                    directions.add("diag");
                    // In the forward case the start cell holds the first letter. Row 2, column 1
                    // is stored as 2*10+1 = 21.
                    positions.add(r*10+c);
                }
                else{
                    // Reversed branch: j runs from the far end back to 0 while wpos counts up, so
                    // letter 0 lands on (r+wordLen-1, c+wordLen-1) and the last letter on (r, c).
                    // Read from its first letter, the word runs up and to the left.
                    for(int j = wordLen-1; j >= 0; j--){
                        // The cell used for letter wpos is offset j = wordLen-1-wpos. For EGG,
                        // wpos 0 gets j 2, wpos 1 gets j 1 and wpos 2 gets j 0.
                        grid[r+j][c+j] = wordArray[wpos] - 'A';
                        wpos++;
                    }
                    // Marks the diagonal as reversed so that positions, which points at the far
                    // corner, is read as the first letter's cell.
                    directions.add("gaid");
                    // The first letter sits at the far corner, so that cell is stored. EGG
                    // reversed with r = 2 and c = 1 puts E at (4, 3) and records 4*10+3 = 43.
                    positions.add((r+wordLen-1)*10+(c+wordLen-1));
                }
                // Returns right after writing, so placeWord stops and tries no other orientation
                // for this word.
                return true;
            }
        }
        // Reached when the run would leave the grid, a cell in it was taken, or wordLen is 0. In
        // each case nothing has been written or appended.
        return false;
    }

    /**
     * Writes the word at the first start cell, within the given rows and cols, from which some
     * orientation fits, and returns true. It returns false if no start cell works. rows and cols
     * limit only which start cells are tried. Each place method tests the far end of its run
     * against the LudoGame limits itself, so a run may still be refused near the edges.
     */
    public static boolean placeWord(int wordLen,String word, int rows, int cols){
        // Stays false if the loops finish without success, and that false is the value returned at
        // the bottom. A true is only ever returned from inside the loops.
        boolean isPlaced = false;
        // Row-major scan: every column of row 0, then row 1, and so on. The top-left-most workable
        // start cell wins, so earlier words tend to fill the upper rows and later words go further
        // down.
        for(int r = 0; r < rows; r++){
            for(int c = 0; c < cols; c++){
                // Every orientation's run, forwards or reversed, covers (r, c), so a filled start
                // cell would fail all three checks. Skipping it saves the three calls and this
                // cell's random draw.
                if(grid[r][c] < 0) {
                    // One draw from 0 to 2 per empty start cell picks one of three fixed orders.
                    // Checked case by case: horizontal goes first only for 0, diagonal first for 1
                    // and vertical first for 2, and vertical is never tried last.
                    int rand = LudoGame.random.nextInt(3);
                    if (rand == 0) {
                        // Order for 0 is horizontal, then vertical, then diagonal. A failed call
                        // writes nothing, so each later orientation sees exactly the same cells.
                        isPlaced = placeHorizontal(r, c, wordLen, word);
                        // A success returns at once, so at most one orientation writes the word
                        // and its direction and position are appended once.
                        if (isPlaced) return isPlaced;
                        if (!isPlaced) {
                            isPlaced = placeVertical(r, c, wordLen, word);
                            if (isPlaced) return isPlaced;
                            isPlaced = placeDiagonal(r, c, wordLen, word);
                            if (isPlaced) return isPlaced;
                        }
                    } else if (rand == 1) {
                        // Order for 1 is diagonal, then vertical, then horizontal.
                        isPlaced = placeDiagonal(r, c, wordLen, word);
                        if (isPlaced) return isPlaced;
                        if (!isPlaced) {
                            isPlaced = placeVertical(r, c, wordLen, word);
                            if (isPlaced) return isPlaced;
                            isPlaced = placeHorizontal(r, c, wordLen, word);
                            if (isPlaced) return isPlaced;
                        }
                    } else if (rand == 2) {
                        // Order for 2 is vertical, then diagonal, then horizontal.
                        isPlaced = placeVertical(r, c, wordLen, word);
                        if (isPlaced) return isPlaced;
                        if (!isPlaced) {
                            isPlaced = placeDiagonal(r, c, wordLen, word);
                            if (isPlaced) return isPlaced;
                            isPlaced = placeHorizontal(r, c, wordLen, word);
                            if (isPlaced) return isPlaced;
                        }
                    }
                }
            }
        }
        // Reached only when no empty start cell could take the word in any orientation: for
        // example a word longer than both grid dimensions, or one whose every fitting run crosses
        // a filled cell. isPlaced then holds the false from the last failed call, or its first
        // false if every start cell was already filled.
        return isPlaced;
    }

    /**
     * Chooses the word list for puzzle number index and builds the grid from it at once through
     * fillGrid. One call therefore yields a complete puzzle and resets placedWords, directions and
     * positions. Indexes 0 to 318 have their own cases; any other value, negative ones included,
     * reaches the default list. Some lists are lower case, and fillGrid uppercases every word
     * before placing it.
     */
    public static void loadWordList(int index){
        // Allocation happens only while grid is null; later calls reuse the same array. That is
        // safe because fillGrid sets each of its wordGridRows by wordGridColumns cells back to -1
        // before placing words, so no old letter survives.
        if(grid == null){
            grid= new int[LudoGame.wordGridRows][LudoGame.wordGridColumns];
        }

        // Each case only assigns words and breaks, and none falls through to the next. The single
        // fillGrid call after the switch treats every list the same way.
        switch (index){
            // Seventeen words, the longest MACAROON with 8 letters. That word needs eight empty
            // cells in one row, column or down-right diagonal, and the run's end must stay inside
            // the grid limits.
            case 0:
                words= new String[]{
                        "MACAROON", "LENTILS", "FLAN", "COFFEE", "PATTY",
                        "EGG", "FRY", "MUG", "PEANUT", "FAT",
                        "SALT", "MAIZE", "SPICES", "BLAND", "DRY",
                        "BASIL", "HOT"};
                break;
            // Each case assigns a new array rather than changing the old one, so nothing from a
            // previously loaded index carries into this list.
            case 1:
                words= new String[]{
                        "PASTRY", "SUPPER", "CAKE", "CLAM", "SOUR",
                        "DOUGH", "SPOON", "EAT", "SODA", "DOUGHNUT",
                        "SPUDS", "TARRAGON", "OLEO", "APPLE", "LAMB",
                        "GRANOLA", "SORREL"};
                break;
            case 2:
                words= new String[]{
                        "LOLLIPOP", "BUTTER", "PUMPKIN", "CHARD", "TART",
                        "BEANS", "DINER", "BUNS", "PRETZEL", "PUNCH",
                        "DATES", "ICING", "PICKLE", "DIET", "FRIED",
                        "SALSA", "ANCHOVY"};
                break;
            case 3:
                words= new String[]{
                        "POPSICLE", "WALNUT", "RHUBARB", "LIME", "FRUIT",
                        "PICNIC", "HUMMUS", "JULIENNE", "MOCHI", "SOY",
                        "CITRON", "CASHEW", "STOMACH", "CHOW", "EGGPLANT",
                        "COLESLAW", "CHEW"};
                break;
            case 4:
                words= new String[]{
                        "VITAMIN", "APPETITE", "GYRO", "CREAM", "CUISINE",
                        "SALAMI", "SNACK", "CRACKERS", "OATS", "RECIPE",
                        "DILL", "TURNIP", "PAPAYA", "FOOD", "RADISH",
                        "ONION", "BARLEY"};
                break;
            case 5:
                words= new String[]{
                        "HALIBUT", "BROWNIE", "NOODLES", "PRUNE", "VENISON",
                        "TARO", "GELATIN", "CANDY", "BEANCURD", "PEAPOD",
                        "HASH", "RICE", "KIWI", "POMELO", "BAKE",
                        "OATMEAL", "FLAX"};
                break;
            case 6:
                words= new String[]{
                        "TAMALE", "BROCCOLI", "ORANGE", "BURRITO", "MINERALS",
                        "SOYBEANS", "POPCORN", "BARBECUE", "MANGO", "PEA",
                        "JIMMIES", "MILLET", "SCALLOPS", "DINE", "COOKBOOK",
                        "RAISIN", "CHUTNEY"};
                break;
            case 7:
                words= new String[]{
                        "RAVIOLI", "FENNEL", "SQUASH", "ANISE", "SUGAR",
                        "SORGHUM", "MEAT", "JALAPENO", "CINNAMON", "SHRIMP",
                        "TOAST", "HUNGRY", "LEMON", "CRISP", "OMELET",
                        "CUSTARD", "MUSHROOM"};
                break;
            case 8:
                words= new String[]{
                        "BITTER", "CARAMEL", "HUNGER", "MEATBALL", "MACARONI",
                        "NUTMEG", "STRUDEL", "PLATE", "BEET", "BOWL",
                        "PORK", "YAM", "VANILLA", "JUG", "KOHLRABI",
                        "STEAK", "KNIFE"};
                break;
            case 9:
                words= new String[]{
                        "FLOUR", "KUMQUAT", "FRITTER", "TERIYAKI", "SLAW",
                        "TEA", "ALMOND", "CHEDDAR", "NUT", "MUTTON",
                        "PATE", "NIBBLE", "POPOVERS", "LOX", "YOGURT",
                        "PECAN", "MUSTARD"};
                break;
            case 10:
                words= new String[]{
                        "RIBS", "CURRANTS", "TOMATO", "SHERBET", "JICAMA",
                        "CORN", "WATER", "PUDDING", "OREGANO", "MERINGUE",
                        "TACO", "LASAGNA", "COD", "SUET", "GRATED",
                        "HAZELNUT", "CATER"};
                break;
            case 11:
                words= new String[] {
                        "DAIRY", "STEW", "LOQUAT", "ASPIC", "HAM",
                        "PILAF", "DIGEST", "TUNA", "BRAN", "POP",
                        "FIRE", "SEAWEED", "CUCUMBER", "ICE", "CHILI",
                        "VINEGAR", "CLOVES"};
            break;
            case 12:
                words= new String[]{
                        "PEAR", "QUICHE", "HERBS", "FREEZER", "OVEN",
                        "SPINACH", "CARROT", "MEATLOAF", "MOLASSES", "WOK",
                        "ROLL", "MELON", "DRINK", "MUSSELS", "LICORICE",
                        "DRIED", "FAST"};
                break;
        case 13:
            words= new String[]{
                    "VEAL", "SAUSAGE", "WHEAT", "CRUST", "DIP",
                    "SALAD", "SUSHI", "BEEF", "ENDIVE", "PLUM",
                    "QUINOA", "PEPPER", "SOYSAUCE", "JAM", "SAUCE",
                    "SAFFRON", "STRINGY"};
            break;
        case 14:
            words= new String[]{
                    "AVOCADO", "WAFER", "NOURISH", "CAPERS", "FORK",
                    "EDIBLE", "CITRUS", "TURKEY", "FILLET", "KEBAB",
                    "LYCHEE", "BAGEL", "BANANA", "DESSERT", "CURDS",
                    "TOFFEE", "CUPCAKE"};
            break;
        case 15:
            words= new String[]{
                    "ROMAINE", "CELERY", "LADLE", "CORNMEAL", "SAGE",
                    "LEGUMES", "BACON", "PROTEIN", "RELISH", "BREAD",
                    "GREENS", "CUPBOARD", "SORBET", "APRICOT", "BOIL",
                    "YEAST", "ZUCCHINI"};
            break;
        case 16:
            words= new String[]{
                    "DAIKON", "FED", "WASABI", "GINGER", "ATE",
                    "TEAPOT", "CHEF", "POTATO", "SMOKED", "KALE",
                    "HONEY", "WAFFLE", "LUNCH", "GRAPE", "STOVE",
                    "CASSAVA", "TOFU"};
            break;
    case 17:
           words = new String[] {
                "DRESSING", "LOBSTER", "CILANTRO", "PARSLEY", "JUICE",
                "TOASTER", "SPICY", "SPROUTS", "PITCHER", "MUFFIN",
                "TURMERIC", "SALMON", "CHERRY", "LARD", "BRISKET",
                "KETTLE", "HERBS"};
            break;
        case 18:
           words =new String[] {
                "COCONUT", "LEMONADE", "RATIONS", "SHALLOTS", "MINTS",
                "OMNIVORE", "STRAW", "GRAIN", "BROIL", "POT",
                "FEED", "JELLY", "ROSEMARY", "FISH", "FROSTING",
                "BERRY", "CRAB"};
            break;
        case 19:
           words = new String[] {
                   "CAVIAR", "LOAF", "SAVORY", "CRUNCH", "SANDWICH",
                   "COBBLER", "ROAST", "ORDER", "ENTREE", "PIZZA",
                   "LIVER", "YOLK", "CHICKEN", "SLICE", "CHEESE",
                   "PIE", "CREPE"};
            break;
        case 20:
           words= new String[] {
                   "DURIAN", "CHIPS", "BATTER", "CALORIE", "GRAVY",
                   "DISH", "FIG", "SEEDS", "CURRY", "KETCHUP",
                   "OKRA", "MILK", "MINT", "MENU", "HONEYDEW",
                   "OIL", "SYRUP"};
            break;
        case 21:
           words= new String[] {
                   "SUNDAE", "PEACH", "BRUNCH", "CHIVES", "NECTAR",
                   "PLATTER", "MUNCH", "SWEET", "SQUID", "OYSTER",
                   "TORTE", "SPATULA", "TAPIOCA", "SOUP", "TUBER",
                   "GRUB", "RYE"
           };
            break;
        case 22:
           words= new String[] {
                   "PARSNIP", "POACHED", "OLIVE", "COOKIE", "GLASSES",
                   "PAN", "KITCHEN", "LETTUCE", "SPORK", "WHEY",
                   "GARLIC", "DINNER", "NOSH", "TORTILLA", "THYME",
                   "COOK", "PASTA"};
            break;
        // KIWI, COD and OYSTER also appear in earlier food lists. Each list is placed from scratch
        // by fillGrid, so a word repeated across indexes is handled as if it were new.
        case 23:
           words= new String[] {
                   "OSTRICH", "NEWT", "KIWI", "SWIFT", "COD",
                   "EMU", "CHEETAH", "EGRET", "OYSTER", "LEMMING",
                   "FIREANT", "REPTILE", "BLUEJAY", "SKUNK", "CORAL",
                   "CROW", "BISON"};
            break;
        case 24:
           words = new String[] {
                   "TURKEY", "OPOSSUM", "LICE", "URCHIN", "FLEA",
                   "LYNX", "HYRAX", "KOALA", "NAUTILUS", "GRUB",
                   "RAY", "BEDBUG", "JAVELINA", "OXPECKER", "WOLF",
                   "STORK", "WHELK"};
            break;
        case 25:
           words= new String[] {
                   "HEDGEHOG", "ORIOLE", "SHEEP", "IMPALA", "EAGLE",
                   "JUNEBUG", "SLOTH", "EEL", "MOLLUSK", "TERMITE",
                   "ABALONE", "MUSKRAT", "TAPIR", "PUPA", "AGOUTI",
                   "TERN", "STONEFLY"};
            break;
        case 26:
           words= new String[] {
                   "KAKAPO", "LOBSTER", "CAPYBERA", "SPONGE", "TADPOLE",
                   "CATTLE", "WORM", "CRANE", "TOAD", "ANT",
                   "GOPHER", "MOLE", "COW", "PUFFIN", "FERRET",
                   "GROUPER", "MOTH"
           };
            break;
        case 27:
           words= new String[] {
                   "RHINO", "ROOSTER", "HORNET", "WEEVIL", "FLATWORM",
                   "COCKATOO", "DONKEY", "TANAGER", "BUSHBABY", "ALPACA",
                   "ZEBRA", "AARDVARK", "APHID", "MARMOT", "KATYDID",
                   "CANARY", "HARES"};
            break;
        case 28:
           words= new String[] {
                   "DEER", "ALGAE", "SQUIRREL", "CAVY", "BEAVER",
                   "KUDU", "JAGUAR", "FROG", "CLAM", "TUNA",
                   "COATI", "NYMPH", "CARACAL", "ANTEATER", "KANGAROO",
                   "OKAPI", "ORYX"};
            break;
        case 29:
           words = new String[] {
                   "DOGFISH", "BULLFROG", "NUTRIA", "MUDPUPPY", "PEACOCK",
                   "GIBBON", "WEASEL", "TARSIER", "BLUEBIRD", "GERBIL",
                   "MANTID", "BABOON", "ROBIN", "POMPANO", "EARWIG",
                   "WHALE", "BULL"
           };
            break;
        case 30:
           words = new String[] {
                   "COPEPOD", "ORCA", "ERMINE", "QUAIL", "THRIP",
                   "MACKEREL", "ELAND", "CHICKEN", "DOG", "FLY",
                   "LION", "MEERKAT", "YAK", "SNAIL", "SERVAL",
                   "FALCON", "MASTODON"};
            break;
        case 31:
           words= new String[] {
                   "LOON", "MACAW", "HIPPO", "ANTELOPE", "PANTHER",
                   "CRICKET", "GNU", "PELICAN", "LOCUST", "COYPU",
                   "RABBIT", "FOX", "PORPOISE", "TOUCAN", "RACCOON",
                   "CARIBOU", "CUTWORM"};
            break;
        case 32:
           words= new String[] {
                   "JAY", "QUAGGA", "HYENA", "TURTLE", "WALRUS",
                   "SCORPION", "IBIS", "GAZELLE", "DODO", "BEAR",
                   "ARACHNID", "LEOPARD", "GALAGOS", "SCALLOP", "COYOTE",
                   "ONAGER", "WARTHOG"};
            break;
        case 33:
           words= new String[] {
                   "QUOKKA", "CARDINAL", "WOMBAT", "LARVA", "LONGHORN",
                   "LLAMA", "SEAL", "CAMEL", "MAGGOT", "NUTHATCH",
                   "TIGER", "COLUGO", "SALMON", "TAMARIN", "SIAMANG",
                   "ZORRO", "FISH"};
            break;
        case 34:
           words= new String[] {
                   "GIRAFFE", "OWL", "CONCH", "BARNACLE", "PANDA",
                   "VULTURE", "RODENT", "MONKEY", "PANGOLIN", "HORSE",
                   "MEALWORM", "ROACH", "TREEFROG", "PARAKEET", "DOLPHIN",
                   "HAMSTER", "BOBCAT"};
            break;
        case 35:
           words= new String[] {
                   "MOOSE", "BASS", "MINK", "FLOUNDER", "GROUSE",
                   "FINCH", "SPARROW", "STINGRAY", "ELK", "MICE",
                   "WASP", "JUNCO", "IMAGO", "MIDGE", "KINKAJOU",
                   "GAR", "PLOVER"};
            break;
        case 36:
           words = new String[] {
                   "PARROT", "BONOBO", "EGG", "LORIS", "NANDU",
                   "GNAT", "NUMBAT", "OTTER", "PIKA", "BAT",
                   "PENGUIN", "FOSSA", "PLANKTON", "ELEPHANT", "GORILLA",
                   "MARMOSET", "MACAQUE"};
            break;
        case 37:
           words = new String[] {
                   "FOWL", "NARWHAL", "BIVALVE", "HOUSEFLY", "OX",
                   "DHOLE", "CRAB", "BUFFALO", "CICADA", "RHEA",
                   "SHRIMP", "STARLING", "RAT", "WREN", "HAWK",
                   "BILBY", "SAILFISH"};
            break;
        case 38:
           words = new String[] {
                   "PIG", "MONGOOSE", "ECHIDNA", "DIATOM", "SNAPPER",
                   "QUOLL", "CHITON", "OCTOPUS",
                   "WALLABY", "LEMUR", "MUSSELS", "TORTOISE", "BEE",
                   "MAMMOTH", "MOSQUITO", "POLLIWOG", "LOUSE"};
            break;
        case 39:
           words = new String[] {
                   "HERON", "DOVE", "PRIMATES", "SUNFISH", "MANDRILL",
                   "BONGO", "PINNIPED", "GOOSE", "QUETZAL", "MAMMAL",
                   "DUGONG", "GULL", "AMOEBA", "HERRING", "BUG",
                   "COUGAR", "NABARLEK"};
            break;
        case 40:
           words= new String[] {
                   "SKIPPER", "TICK", "BADGER", "SILKWORM", "CHIPMUNK",
                   "PEAFOWL", "CAT", "LIMPET", "FIREFLY", "REINDEER",
                   "FLAMINGO", "DUCK", "WATERBUG", "KRILL", "SWAN",
                   "MANATEE", "SHREW"};
            break;
        case 41:
           words= new String[] {
                   "LADYBUG", "DINGO", "TARPON", "OCELOT", "ISOPOD",
                   "ZORILLA", "XENOPS", "APE", "LORIKEET", "SPIDER",
                   "INSECT", "MOUSE", "HEN", "STARFISH", "GOAT",
                   "PLATYPUS", "SEALION"};
            break;
        // Lengths here run from 4 (CUBA) to 8 (ANGUILLA and MALAYSIA), so every run needs between
        // 4 and 8 empty cells in a line.
        case 42:
            words = new String[]
                    {"FINLAND", "TONGA", "CANADA", "ANGUILLA", "CUBA",
                            "ERITREA", "GREECE", "AUSTRIA", "CYPRUS", "ZAMBIA",
                            "CHILE", "LATVIA", "ARUBA", "MALAYSIA", "JAPAN",
                            "GUINEA", "ESTONIA" };
            break;
            case(43):
                words = new String[]{
                        "UKRAINE", "LEBANON", "DOMINICA", "JORDAN", "PARAGUAY",
                        "COMOROS", "ECUADOR", "MAYOTTE", "BELGIUM", "THAILAND",
                        "KIRIBATI", "IRAQ", "ANDORRA", "RWANDA", "ALGERIA",
                        "QATAR", "SLOVENIA" };
            break;
            case(44):
                words = new String[]{
                        "SLOVAKIA", "ICELAND", "POLAND", "GUYANA", "CAMEROON",
                        "CHAD", "BHUTAN", "ISRAEL", "COLOMBIA", "BELARUS", "VIETNAM",
                        "REUNION", "ARMENIA", "SYRIA", "MALI", "MALTA", "NORWAY" };
            break;
            case(45):
                words= new String[] {
                        "SENEGAL", "CAMBODIA", "ZIMBABWE", "BULGARIA", "BELIZE",
                        "KUWAIT", "BRAZIL", "BRUNEI", "MEXICO", "FIJI", "IRAN",
                        "ANGOLA", "MACAU", "SPAIN", "JAMAICA", "SERBIA", "TURKEY"};
                break;
            case(46):
           words= new String[] {
                   "NIGER", "NIGERIA", "FRANCE", "NEPAL", "DJIBOUTI",
                   "YEMEN", "TANZANIA", "LAOS", "MALAWI", "BOLIVIA",
                   "GRENADA", "LIBYA", "ITALY", "EGYPT", "SUDAN",
                   "NIUE", "PALAU"};
            break;
            case(47):
           words= new String[] {
                   "LIBERIA", "NAURU", "GAMBIA", "MOLDOVA", "GUAM",
                   "LESOTHO", "SURINAME", "UGANDA", "HONDURAS", "CROATIA",
                   "BAHAMAS", "GERMANY", "BARBADOS", "TAIWAN", "BOTSWANA",
                   "KOREA", "BURUNDI"
           };
            break;
            case(48):
           words = new String[] {
                   "CONGO", "NAMIBIA", "SWEDEN", "GABON", "TOKELAU",
                   "GEORGIA", "OMAN", "HUNGARY", "SAMOA", "URUGUAY",
                   "PORTUGAL", "PERU", "GUIANA", "CHINA", "MONACO",
                   "SOMALIA", "INDIA"};
            break;
            case(49):
           words = new String[] {
                   "IRELAND", "DENMARK", "MOROCCO", "BERMUDA", "MYANMAR",
                   "RUSSIA", "TOGO", "ETHIOPIA", "GHANA", "PANAMA",
                   "VANUATU", "ALBANIA", "MONGOLIA", "ROMANIA", "PAKISTAN",
                   "BAHRAIN", "TUNISIA"};
            break;
            // Every name in this list also appears in one of cases 42 to 49. Since fillGrid keeps
            // nothing from an earlier call, repeating a name affects nothing but the new random
            // layout.
            case(50):
           words= new String[] {
                   "THAILAND", "MONGOLIA", "ALGERIA", "LEBANON", "SWEDEN",
                   "INDIA", "PANAMA", "TOGO", "COMOROS", "JAPAN", "CANADA",
                   "HONDURAS", "ETHIOPIA", "SLOVAKIA", "VIETNAM", "ESTONIA",
                   "MONACO"};
            break;
            case(51):
           words = new String[] {
                   "BARBADOS", "ARMENIA", "BELIZE", "ISRAEL", "BAHRAIN",
                   "GABON", "OMAN", "BENIN", "DENMARK", "GHANA", "PARAGUAY",
                   "REUNION", "NIGER", "MALI", "CROATIA", "BRUNEI", "ANGUILLA"
           };
            break;
            case(52):
           words= new String[] {
                   "FRANCE", "JAMAICA", "LAOS", "BHUTAN", "SERBIA",
                   "GERMANY", "MOROCCO", "SAMOA", "DOMINICA", "RWANDA",
                   "SLOVENIA", "GUIANA", "BERMUDA", "GAMBIA", "CHINA",
                   "TURKEY", "ALBANIA"
           };
            break;
            case(53):
           words = new String[] {
                   "MALAWI", "PAKISTAN", "SUDAN", "BRAZIL", "ROMANIA",
                   "ECUADOR", "FIJI", "QATAR", "SENEGAL", "CAMEROON", "GREECE",
                   "SPAIN", "IRAQ", "NAURU", "URUGUAY", "POLAND", "MAYOTTE"
           };
            break;
            case(54):
           words= new String[] {
                   "DJIBOUTI", "BULGARIA", "CONGO", "GUYANA", "CHILE",
                   "CAMBODIA", "COLOMBIA", "TAIWAN", "UKRAINE", "NAMIBIA",
                   "SOMALIA", "GUAM", "BELGIUM", "LIBERIA", "ZAMBIA",
                   "ERITREA", "BAHAMAS"};
            break;
            case(55):
           words = new String[] {
                   "MYANMAR", "NEPAL", "MALTA", "TANZANIA", "BURUNDI",
                   "UGANDA", "IRELAND", "GUINEA", "KIRIBATI", "CHAD",
                   "ZIMBABWE", "LATVIA", "JORDAN", "GRENADA", "IRAN",
                   "ARUBA", "ANGOLA"};
            break;
            case(56):
           words= new String[] {
                   "SURINAME", "NIGERIA", "KOREA", "BOLIVIA", "BOTSWANA",
                   "NIUE", "LIBYA", "RUSSIA", "MEXICO", "SYRIA",
                   "KENYA", "EGYPT", "ICELAND", "YEMEN", "CUBA", "LESOTHO",
                   "TUNISIA"
           };
            break;
            case(57):
           words= new String[] {
                   "CYPRUS", "FINLAND", "TOKELAU", "MALDIVES", "TUVALU",
                   "NORWAY", "ITALY", "HUNGARY", "PALAU", "PORTUGAL",
                   "MALAYSIA", "KUWAIT", "TONGA", "ANDORRA", "MOLDOVA",
                   "BELARUS", "PERU"
           };
            break;
            case(58):
           words= new String[] {
                   "DOCUMENT", "LINK", "ROOT", "MODEM", "THREAD",
                   "FRAME", "UTILITY", "NETWORK", "KERNEL",
                   "NODE", "VIRUS", "DOWNLOAD", "DISK", "PLATFORM",
                   "VIRTUAL", "VERSION", "DELETE"};
            break;
             case(59):
           words= new String[] {
                   "ENCRYPT", "MALWARE", "FLAMING", "HACKER", "BLOGGER",
                   "CAPTCHA", "INTEGER", "SCAN", "UNIX", "SCRIPT",
                   "BITE", "PODCAST", "MIRROR", "ZIP", "TEMINAL",
                   "CACHE", "DEBUG"};
            break;
            case(60):
           words= new String[] {
                   "EXABYTE", "LOGIC", "KEY", "ICON", "ENTER",
                   "BROWSER", "INTERNET", "KEYBOARD", "FINDER", "SCANNER",
                   "WIRELESS", "HOST", "LOGIN", "TRASH", "PIRACY",
                   "TERABYTE", "SOFTWARE"};
            break;
            case(61):
           words= new String[] {
                   "BOOT", "PROGRAM", "PRIVACY", "KEYWORD", "FLASH",
                   "SPYWARE", "MACRO", "RUNTIME", "NET", "WEB",
                   "FORMAT", "UPLOAD", "SERVER", "HARDWARE", "APP",
                   "FILE", "ARRAY"
           };
            break;
            case(62):
           words= new String[] {
                   "COMPILE", "USER", "BACKUP", "OFFLINE", "MEDIA",
                   "WORM", "BOOKMARK", "PATH", "WIDGET", "COMMAND",
                   "MEMORY", "STORAGE", "LAPTOP", "PASTE", "FONT",
                   "REBOOT", "SHIFT"
           };
            break;
            case(63):
           words= new String[] {
                   "DOMAIN", "CLIENT", "ANALOG", "FIREWALL", "ROUTER",
                   "DATABASE", "INBOX", "PIRATE", "SPAMMER", "DRAG",
                   "SPAM", "PROTOCOL", "PROCESS", "OPTION", "MONITOR",
                   "SURF", "DIGITAL"
           };
            break;
            case(64):
           words= new String[] {
                   "FOLDER", "ONLINE", "FIRMWARE", "TAG", "SYNTAX",
                   "UNDO", "BITMAP", "FREEWARE", "HACK", "COMPUTER",
                   "TABLE", "SECURITY", "MOUSE", "SHELL", "COOKIE",
                   "LURKING", "DOT"
           };
            break;
            case(65):
           words= new String[] {
                   "PORTAL", "BUFFER", "BUS", "WEBSITE", "COMPRESS",
                   "EMAIL", "PRINT", "RESTORE", "GRAPHICS", "QUEUE",
                   "USERNAME", "BUG", "JAVA", "DESKTOP", "GIGABYTE",
                   "PAGE", "PRINTER"
           };
            break;
            case(66):
           words= new String[] {
                   "OUTPUT", "WINDOW", "JOYSTICK", "HTML", "DATA",
                   "BIT", "SAVE", "TOOLBAR", "BINARY", "SCROLL",
                   "SCREEN", "WIKI", "EMOTICON", "PHISHING", "SNAPSHOT",
                   "TYPEFACE", "TEMPLATE"
           };
            break;
            case(67):
           words= new String[] {
                   "DEVILISH", "CROWN", "MUMMY", "WRAITH", "ROBOT",
                   "PHANTASM", "JUMPSUIT", "ORANGE", "PRINCESS", "CREEPY",
                   "TERRIBLE", "EVIL", "DISGUISE", "DARK", "HORRIFY",
                   "SCARE", "ANGEL"
           };
            break;
            case(68):
           words= new String[] {
                   "TUTU", "FANTASY", "COBWEB", "GHOULISH", "FRIGHTEN",
                   "HAYRIDE", "CHILLING", "SHADOWY", "CAULDRON", "GOBLIN",
                   "STRANGE", "FANGS", "GOWN", "CANDY", "SKULL",
                   "DEAD", "BOO"
           };
            break;
            case(69):
           words= new String[] {
                   "SCARY", "GHOST", "NIGHT", "CEMETERY", "OGRE",
                   "PRETEND", "DEVIL", "TREAT", "WIZARD", "MORBID",
                   "HOWL", "AUTUMN", "BEAST", "COSTUME", "CRYPT",
                   "WARLOCK", "ZOMBIE"
           };
            break;
            case(70):
           words= new String[] {
                   "COWBOY", "DARKNESS", "GRAVE", "SPELL", "SPOOKY",
                   "WEIRD", "CADAVER", "COWGIRL", "CASKET", "EYEBALLS",
                   "QUEEN", "SKELETON", "SPIRIT", "MACABRE", "PIRATE",
                   "EERIE", "VANISH"
           };
            break;
            case(71):
           words= new String[] {
                   "OWL", "FALL", "PETRIFY", "TERRIFY", "MIDNIGHT",
                   "WEB", "MAGIC", "GOODIES", "TOGA", "BAT", "ELF",
                   "SHADOW", "DEATH", "AFRAID", "WAND", "EYEPATCH",
                   "POTION"
           };
            break;
            case(72):
           words= new String[] {
                   "HAT", "SHOCK", "DEMON", "BLOOD", "MASK",
                   "FEAR", "POOK", "SPIDER", "GHOUL", "CAPE",
                   "WEREWOLF", "SOLDIER", "CLOWN", "TREATS", "SCREAM",
                   "COFFIN", "GRIM"
           };
            break;
        case(73):
           words= new String[] {
                   "BONE", "VAMPIRE", "BLACK", "HORRIBLE", "HAUNT",
                   "TROLL", "GORY", "GENIE", "PRANK", "IMP",
                   "MOONLIT", "MONSTER", "MIST", "PARTY", "TRICK",
                   "FAIRY", "PHANTOM"
           };
            break;
        case(74):
           words= new String[] {
                   "GRISLY", "GRUESOME", "LANTERN", "KIMONO", "CAT",
                   "WIZARDRY", "CACKLE", "PUMPKIN", "ALIEN", "BOGEYMAN",
                   "SHOCKING", "DREADFUL", "WIG", "ROBE", "ENCHANT",
                   "WITCH", "CLOAK"
           };
            break;
        case(75):
           words= new String[] {
                   "GHASTLY", "NINJA", "CORPSE", "KING", "SPECTER",
                   "FRIGHT", "TIARA", "CARVE", "ALARMING", "WICKED",
                   "BIZARRE", "SWEETS", "MOON", "TOMB", "PRINCE",
                   "GHOSTLY", "OCTOBER"
           };
            break;
        case(76):
           words= new String[] {
                   "BINDER", "CHALK", "BACKPACK", "HISTORY", "SCISSORS",
                   "PRINTER", "READING", "PROJECT", "WRITING", "ATLAS",
                   "FOLDER", "STUDENT", "PENCIL", "MAP", "PAPER",
                   "RECESS", "LEARN"
           };
            break;
        case(77):
           words= new String[] {
                   "LUNCH", "INK", "COMPUTER", "LIBRARY", "BOOKMARK",
                   "QUIZ", "TEACHER", "THINK", "GLOBE", "RULER",
                   "ERASER", "NOTEBOOK", "MATH", "GLUE", "GYM",
                   "QUESTION", "STAPLER"
           };
            break;
        case(78):
           words= new String[] {
                   "DIVIDERS", "EXAM", "KEYBOARD", "CALENDAR", "BOOK",
                   "ENGLISH", "LAPTOP", "MARKERS", "GRADES", "TEST",
                   "BOOKCASE", "SMART", "COMPASS", "LESSON", "TAPE",
                   "SCIENCE", "PEN"
           };
            break;
        case(79):
           words= new String[] {
                   "TOASTER", "SAUCER", "FOOD", "CLEANSER", "ZESTER",
                   "CABINET", "CREAMER", "MARINATE", "BOTTLE", "CUP",
                   "MASHER", "FLATWARE", "SKILLET", "COOK", "BROOM",
                   "LID", "SIFTER"
           };
            break;
        case(80):
           words= new String[] {
                   "GLASSES", "TIN", "DOUGH", "JAR", "BOWL",
                   "TUMBLER", "TIMER", "SPOON", "CADDY", "KNIFE",
                   "PLATE", "WOK", "PITCHER", "NAPKIN", "KITCHEN",
                   "COLANDER", "BROILER"
           };
            break;
        case(81):
           words= new String[] {
                   "GRATER", "WHIP", "RANGE", "JUICER", "MOLD",
                   "GRILL", "TONGS", "UTENSILS", "SKEWERS", "ISLAND",
                   "OVEN", "TABLE", "SPICES", "CAN", "FORK",
                   "SOAP", "RECIPE"
           };
            break;
        case(82):
           words= new String[] {
                   "KETTLE", "PLATTER", "PESTLE", "RAMEKIN", "APRON",
                   "PLACEMAT", "CHINA", "SHELVES", "LADLE", "TEAPOT",
                   "STEAMER", "POT", "WHISK", "BOIL", "MUG",
                   "ROASTER", "STOVE"
           };
            break;
        case(83):
           words= new String[] {
                   "PAN", "BASKET", "GRINDER", "DISH", "MIXER",
                   "SPATULA", "TRAY", "COOKBOOK", "BEATER", "DECANTER",
                   "TRIVET", "JUG", "TEASPOON", "SHEARS", "FRYER",
                   "REAMER", "GRIDDLE"
           };
            break;
        case(84):
           words= new String[] {
                   "CROCKPOT", "BLENDER", "CUPBOARD", "OPENER", "COUNTER",
                   "SPONGE", "CHOP", "CUTLERY", "SIEVE", "FREEZER",
                   "BATTER", "SLICER", "COOKER", "TUREEN", "SINK",
                   "CARAFE", "MOP"
           };
            break;
        case(85):
           words= new String[] {
                   "PELICAN", "BARNACLE", "GULL", "OCEAN", "TAFFY",
                   "BAY", "DUNE", "SHIP", "SANDALS", "REEF",
                   "MANGROVE", "FINS", "COOLER", "ZORIS", "SEAGULL",
                   "WEEKEND", "DOCK"
           };
            break;
        case(86):
           words= new String[] {
                   "DIVE", "SHORE", "SNACKS", "TOWEL", "WET",
                   "CONCH", "SANDBAR", "COAST", "STARFISH", "TAN",
                   "WATER", "CRAB", "LAKE", "YACHT", "SWIM",
                   "BIKINI", "SUNTAN"
           };
            break;
        case(87):
           words= new String[] {
                   "FRISBEE", "SURF", "SEASHORE", "VACATION", "KELP",
                   "CORAL", "MUSSELS", "WAVES", "LAGOON", "KAYAK",
                   "BOAT", "SAILBOAT", "TSUNAMI", "SPRAY", "HAT",
                   "WHARF", "SEA"
           };
            break;
        case(88):
           words= new String[] {
                   "UNDERTOW", "TRIP", "COVE", "TIDE", "SUNBURN",
                   "SHELL", "TRUNKS", "LIMPET", "PIER", "CAPE",
                   "FAMILY", "CLAM", "CURRENTS", "FISH", "SHARK",
                   "SAND", "ISLAND"
           };
            break;
        // Holds the two-letter word SO. A two-letter word fits next to the right and bottom edges
        // where longer words cannot, since only one more cell beyond the start must be in range.
        case(89):
           words= new String[] {
                   "SENATE", "SHALL", "TENNIS", "MRS", "BEYOND",
                   "INVESTOR", "SPACE", "GERMAN", "CHOP", "COMMONLY",
                   "SO", "BABY", "CREDIT", "PERFECT", "PEACE",
                   "SIBLING", "SIMILAR"
           };
            break;
        case(90):
           words= new String[] {
                   "WIDOW", "CAMPUS", "EARLY", "LONG", "CREAM",
                   "HUNT", "WEST", "SKIRT", "PRO", "SORT",
                   "REGULATE", "COMPOSE", "LION", "DISPUTE", "PIANO",
                   "SCOPE", "NEAR"
           };
            break;
        case(91):
           words= new String[] {
                   "CUBAN", "EXTRA", "BOARD", "THINK", "ENGAGE",
                   "FLOUR", "SUDDENLY", "METER", "UNUSUAL", "STRIKING",
                   "GIFTED", "EVIDENT", "CIVILIAN", "EVENT", "WEAKNESS",
                   "DESERT", "ABANDON"
           };
            break;
        case(92):
           words= new String[] {
                   "ASLEEP", "PM", "ACCOUNT", "COMMAND", "SCHEME",
                   "NEVER", "RETAIN", "SONG", "STEM", "MISTAKE",
                   "TOWARD", "THUS", "MEASURE", "STREAK", "FUR",
                   "AGREE", "OPTION"
           };
            break;
        case(93):
           words= new String[] {
                   "SANDWICH", "SPOON", "THOUSAND", "MR", "STARE",
                   "TIMBER", "BUILD", "TIP", "CLOCK", "TACKLE",
                   "TOO", "TOTAL", "PAT", "UPSTAIRS", "WASH",
                   "VICTIM", "ADOPT"
           };
            break;
        case(94):
           words= new String[] {
                   "INTO", "WANDER", "BOMBING", "MANNER", "INTIMATE",
                   "QUICKLY", "ALBUM", "OPERATOR", "PORCH", "CONVINCE",
                   "BITE", "FORMAL", "ILLUSION", "WEATHER", "PC",
                   "TOY", "ONGOING"
           };
            break;
        case(95):
           words= new String[] {
                   "WRAP", "MINISTRY", "DARKNESS", "SERIES", "HARMONY",
                   "CONGRESS", "NEITHER", "KNOWN", "BEEF", "DANCER",
                   "HORIZON", "HAZARD", "IRON", "DAM", "REQUIRED",
                   "GENERAL", "FAIR"
           };
            break;
        case(96):
           words= new String[] {
                   "SPEECH", "WIRE", "CIVIC", "QUESTION", "DECREASE",
                   "UNLESS", "SUBURB", "DEMOCRAT", "QUIT", "VISION",
                   "FIRE", "MENTION", "MOMENT", "ISSUE", "ROPE",
                   "DISMISS", "DIE"
           };
            break;
        case(97):
           words= new String[] {
                   "SILENCE", "THOUGH", "SAIL", "SKY", "DROWN",
                   "GRAPE", "WISH", "TEMPLE", "WHICH", "MONTHLY",
                   "OPINION", "PERSUADE", "GRANT", "LIFT", "ANKLE",
                   "DEPICT", "GIVEN"
           };
            break;
        case(98):
           words= new String[] {
                   "SOFA", "FRIENDLY", "PALM", "CROSS", "BEAM",
                   "MAKER", "SWIMMING", "SAFETY", "NEWS", "DEALER",
                   "SIN", "DISAGREE", "HELL", "EXAMINE", "PURE",
                   "BEHIND", "SOCIALLY"
           };
            break;
        case(99):
           words= new String[] {
                   "DIMINISH", "THEN", "MOUNTAIN", "PER", "RESORT",
                   "TRUTH", "EXCLUDE", "VETERAN", "CARTOON", "DUTCH",
                   "CULTURAL", "CANCER", "WHATEVER", "PROBLEM", "SURVEY",
                   "EXPAND", "THROW"
           };
            break;
        case(100):
           words= new String[] {
                   "SUBJECT", "WALKING", "SPY", "BLADE", "GOAL",
                   "DOWNTOWN", "TREND", "GASOLINE", "VACUUM", "SPECIAL",
                   "RHYTHM", "POLICY", "RESPONSE", "SIX", "SUITE",
                   "JURY", "TABLE"
           };
            break;
        case(101):
           words= new String[] {
                   "QUALITY", "SATISFY", "TALL", "MARBLE", "DRAMA",
                   "INFANT", "MANY", "PINK", "THREE", "NUCLEAR",
                   "NASTY", "SWING", "SEQUENCE", "CANDLE", "GOLDEN",
                   "MORE", "IMPOSE"
           };
            break;
        case(102):
           words= new String[] {
                   "RAIN", "PRISONER", "SORRY", "SHAME", "SHY",
                   "EAT", "THANKS", "SUPPOSED", "VITAMIN", "MILLION",
                   "REFORM", "EXTENDED", "FALL", "SOMEDAY", "HIDE",
                   "FASTER", "TOWARDS"
           };
            break;
        case(103):
           words= new String[] {
                   "SKIN", "ENROLL", "CONTEXT", "BOTHER", "THEATER",
                   "AFRICAN", "PEANUT", "FOOTBALL", "RELIABLE", "NOTICE",
                   "INSTEAD", "DISASTER", "SOUTH", "SECURITY", "FORWARD",
                   "TEAR", "UNFAIR"
           };
            break;
        case(104):
           words= new String[] {
                   "FACE", "COMMIT", "AGE", "DEFICIT", "KITCHEN",
                   "BUDGET", "BESIDES", "VILLAGE", "FIGHTER", "SUPPOSE",
                   "MATERIAL", "EATING", "HOUSING", "CENTRAL", "FARE",
                   "PRIVACY", "TRUCK"
           };
            break;
        case(105):
           words= new String[] {
                   "BREAK", "MAYOR", "ROOM", "LOAD", "SUBSIDY",
                   "MANAGE", "YEAR", "STARTING", "SOLAR", "RANDOM",
                   "SERVANT", "RELATION", "BREEZE", "VENDOR", "INDUSTRY",
                   "POVERTY", "SHOCK"
           };
            break;
        case(106):
           words= new String[] {
                   "SYMBOL", "TRIAL", "COMBINED", "TALENTED", "FRACTION",
                   "ORANGE", "HOW", "SUNLIGHT", "BUS", "TRAY",
                   "FROWN", "THIN", "BALL", "RELAX", "SIGH",
                   "COMPANY", "LISTEN"
           };
            break;
        case(107):
           words= new String[] {
                   "LID", "EXTEND", "EXCUSE", "CHILD", "SPENDING",
                   "TALE", "NEIGHBOR", "SERVICE", "MERELY", "EXCEPT",
                   "GUIDANCE", "ENSURE", "REPORT", "BLOODY", "SERIOUS",
                   "GENEROUS", "BASIC"
           };
            break;
        case(108):
           words= new String[] {
                   "GENTLE", "INTEND", "ICON", "GOVERN", "HOSPITAL",
                   "SUFFER", "CHAMPION", "POUND", "INSERT", "SPEAKER",
                   "CHEF", "STORAGE", "BURDEN", "SLIDE", "FAST",
                   "SAFELY", "OCEAN"
           };
            break;
        case(109):
           words= new String[] {
                   "HUNGRY", "SACK", "MEDAL", "MANSION", "NONE",
                   "GARBAGE", "TARGET", "IGNORE", "MOOD", "BANKER",
                   "AS", "STORY", "ESCAPE", "ANGEL", "FIFTH",
                   "FAILURE", "PRIZE"
           };
            break;
        case(110):
           words= new String[] {
                   "ATTEMPT", "DELICATE", "NATIONAL", "STRANGER", "PILLOW",
                   "DISCOUNT", "BRIEF", "ARROW", "CABLE", "LEAST",
                   "FIELD", "SKIP", "LIKEWISE", "GENUINE", "LAST",
                   "WASTE", "STEADY"
           };
            break;
        case(111):
           words= new String[] {
                   "CEO", "KINGDOM", "INSPIRE", "GUT", "TRUNK",
                   "CRITICAL", "INSTRUCT", "BOTTLE", "REACTION", "SCHOOL",
                   "CAR", "INFORMAL", "DINING", "CAB", "POLL",
                   "LUNCH", "DOG"
           };
            break;
        case(112):
           words= new String[] {
                   "VARY", "AWAY", "PLENTY", "ARENA", "THERE",
                   "GRAVE", "GOLD", "SWEAT", "TRIGGER", "INDEX",
                   "LESS", "KIT", "HABIT", "NEARBY", "ACTIVITY",
                   "AND", "LOST"
           };
            break;
        case(113):
           words= new String[] {
                   "INSECT", "CAREFUL", "DEER", "KILLER", "HISPANIC",
                   "TERRIBLY", "EXPERT", "ARRIVAL", "LIBERTY", "VANISH",
                   "HORMONE", "ENORMOUS", "REGAIN", "LOYALTY", "CAN",
                   "KNEE", "CHECK"
           };
            break;
        case(114):
           words= new String[] {
                   "STREET", "SHAKE", "TEACHING", "ALLEGED", "THE",
                   "MARRIED", "IRONY", "WEB", "EARNINGS", "FOR",
                   "FORUM", "TENT", "CRUISE", "ASPECT", "MEANING",
                   "BEAUTY", "ANGLE"
           };
            break;
        case(115):
           words= new String[] {
                   "SISTER", "LUCK", "CURRENT", "GREAT", "FORBID",
                   "TEXTURE", "FINAL", "EQUATION", "BULK", "MONKEY",
                   "DISCOVER", "PASTOR", "COLORFUL", "LOCK", "ROOT",
                   "BLAME", "DIVINE"
           };
            break;
        // OF is the last and shortest word here, so it is tried after every other word has taken
        // its cells, and it needs only two adjacent empty cells to be placed.
        case(116):
           words= new String[] {
                   "FLIP", "YARD", "COMPLAIN", "SOFT", "KILLING",
                   "DRUG", "FABRIC", "FRAGILE", "SLIP", "ARMED",
                   "ACCUSE", "STRICTLY", "CHEER", "WRITER", "AUNT",
                   "CHIN", "OF"
           };
            break;
        case(117):
           words= new String[] {
                   "ECONOMY", "MOTIVE", "RELATE", "FORMAT", "HEAVEN",
                   "LONGTIME", "THICK", "READING", "MYTH", "READILY",
                   "ORIGIN", "ENGINE", "NOVEL", "CHAOS", "CUSTOM",
                   "PHASE", "GLIMPSE"
           };
            break;
        case(118):
           words= new String[] {
                   "SNOW", "MEXICAN", "DEAD", "ME", "GRIN",
                   "POST", "BOOTH", "COSTLY", "HIT", "CLASSIFY",
                   "GROSS", "DOUGH", "PROTEIN", "ARGUE", "STRONG",
                   "SHIRT", "HANDFUL"
           };
            break;
        case(119):
           words= new String[] {
                   "TENDENCY", "REACH", "MASSIVE", "FINANCE", "BLESSING",
                   "DIGNITY", "SPARK", "WHALE", "SPECTRUM", "FORGET",
                   "INMATE", "LOVELY", "REAR", "EVENING", "RAT",
                   "WIDELY", "HUMOR"
           };
            break;
        case(120):
           words= new String[] {
                   "HATE", "HEAL", "EXHIBIT", "DESPITE", "COVERAGE",
                   "PREMIUM", "FRONTIER", "ANGER", "EDUCATOR", "NECK",
                   "HE", "MURDER", "REFUSE", "PLAYOFF", "IF",
                   "CHANCE", "BENCH"
           };
            break;
        case(121):
           words= new String[] {
                   "TESTIFY", "INSTALL", "RUNNER", "CURIOUS", "STOMACH",
                   "BREATHE", "PENSION", "WOODEN", "PROVINCE", "WORK",
                   "NEXT", "MOTION", "LACK", "BULB", "JUDICIAL",
                   "MIDST", "FREEZE"
           };
            break;
        case(122):
           words= new String[] {
                   "SHARPLY", "CRISIS", "OUTDOOR", "HARVEST", "CARROT",
                   "BRITISH", "BAKE", "DRY", "DO", "KOREAN",
                   "OPPOSITE", "SERVING", "SHARE", "CONTACT", "PICK",
                   "MEAN", "ACT"
           };
            break;
        case(123):
           words= new String[] {
                   "HORN", "BEAT", "OVEN", "TRIP", "SHARK",
                   "WORKING", "SUPPLY", "REPORTER", "OUTSIDE", "WAY",
                   "ADVISE", "DISORDER", "COUPLE", "CONFLICT", "FOLD",
                   "COP", "MAN"
           };
            break;
        case(124):
           words= new String[] {
                   "NOMINEE", "DECADE", "MIGHT", "IDEOLOGY", "GUESS",
                   "SUICIDE", "FORMER", "NOT", "RANK", "EXOTIC",
                   "ACCURACY", "RETAILER", "WAGE", "TRAGEDY", "COLLEGE",
                   "ASSIST", "CAKE"
           };
            break;
        case(125):
           words= new String[] {
                   "LEAF", "MATCH", "EMBRACE", "TV", "COAT",
                   "NUMEROUS", "HEADLINE", "FENCE", "SHOOTING", "TYPE",
                   "BEARD", "HOUR", "SELF", "DESSERT", "MILL",
                   "NEST", "LIKELY"
           };
            break;
        case(126):
           words= new String[] {
                   "PARTNER", "OIL", "ANCESTOR", "COMING", "PLANNER",
                   "CLEAR", "DEPLOY", "BEND", "BECAUSE", "BENEATH",
                   "SMILE", "CIRCLE", "LAW", "TRASH", "HOUSE",
                   "STUFF", "PHYSICAL"
           };
            break;
        case(127):
           words= new String[] {
                   "TRAIN", "IT", "RULING", "BARELY", "SOCIETY",
                   "FILM", "BARN", "APART", "GRAY", "VARIETY",
                   "FORTY", "SEVERELY", "BLIND", "BOUNCE", "PIN",
                   "PERCEIVE", "GENETIC"
           };
            break;
        case(128):
           words= new String[] {
                   "EXIT", "TREATY", "SHOP", "MIDDLE", "BETTER",
                   "STORM", "FIGHTING", "SENATOR", "JET", "RARE",
                   "RUMOR", "TOLERATE", "TONE", "SOMEONE", "EXAMPLE",
                   "SQUAD", "MEAT"
           };
            break;
        case(129):
           words= new String[] {
                   "MEANTIME", "LESSON", "TWICE", "ELEPHANT", "FLAT",
                   "FIGURE", "MIXTURE", "ENTITLE", "BOSS", "ITEM",
                   "AVOID", "COPE", "HERSELF", "TERRAIN", "EVERY",
                   "RACIAL", "THEIR"
           };
            break;
        case(130):
           words= new String[] {
                   "RING", "MORNING", "SOVIET", "LEG", "DOMINANT",
                   "MONUMENT", "AGO", "VERBAL", "DEEP", "RECRUIT",
                   "GROW", "SNEAK", "POLE", "SINGER", "RELEVANT",
                   "VAST", "DESIGN"
           };
            break;
        case(131):
           words= new String[] {
                   "REGULAR", "NOBODY", "COMPLEX", "STATION", "BALANCE",
                   "SHOW", "CRACK", "OUTLET", "NORMAL", "STATUE",
                   "HAPPILY", "EXCITED", "SCREW", "ASH", "NORMALLY",
                   "LAP", "BEE"
           };
            break;
        case(132):
           words= new String[] {
                   "DATABASE", "EXTERNAL", "MAIL", "TURKEY", "BOW",
                   "MOUNT", "ASSERT", "CURRENCY", "AGAINST", "BAY",
                   "INSIGHT", "PURSUIT", "INVOLVED", "PROVIDED", "PUMP",
                   "SHORT", "SWEATER"
           };
            break;
        case(133):
           words= new String[] {
                   "SAME", "FUNERAL", "THEME", "SAUCE", "VIRTUE",
                   "NUMBER", "WRITTEN", "COOKING", "MEAL", "BELONG",
                   "NOSE", "HIM", "VIA", "MONEY", "AROUND",
                   "BROAD", "BREAD"
           };
            break;
        case(134):
           words= new String[] {
                   "YOUR", "BORDER", "BRIDGE", "ADVICE", "TAKE",
                   "CORN", "LADDER", "ADOPTION", "LIMB", "LOYAL",
                   "PROJECT", "INSTINCT", "ARRANGE", "DEVOTE", "SENIOR",
                   "AFFORD", "CONTENT"
           };
            break;
        case(135):
           words= new String[] {
                   "SUBTLE", "THERAPY", "CAPTAIN", "STAND", "BATTLE",
                   "OUTPUT", "NEARLY", "NORTHERN", "TRAILER", "PORTION",
                   "CHARM", "OUGHT", "DRUNK", "GATHER", "CATHOLIC",
                   "KNEEL", "TROPICAL"
           };
            break;
        case(136):
           words= new String[] {
                   "PRODUCT", "COMPLY", "VACATION", "YOU", "TRANSMIT",
                   "DEPEND", "STREAM", "POSITION", "ARTIST", "BORING",
                   "GAZE", "BOOM", "VOCAL", "MASTER", "RESEARCH",
                   "PERSON", "ASSUME"
           };
            break;
        case(137):
           words= new String[] {
                   "PLAN", "BEFORE", "SEARCH", "COUNTY", "PROPOSED",
                   "AUTHOR", "MODEL", "KING", "SCATTER", "ABSENCE",
                   "VALID", "SPIN", "FAITH", "SPOT", "CONVEY",
                   "WHILE", "PORTRAIT"
           };
            break;
        case(138):
           words= new String[] {
                   "CONTINUE", "WHEEL", "SHIFT", "FIFTY", "HARDWARE",
                   "EQUALLY", "HIMSELF", "MOTOR", "OFFERING", "MILK",
                   "STEP", "ROMANCE", "NEED", "RESTORE", "BANK",
                   "PUBLICLY", "MERIT"
           };
            break;
        case(139):
           words= new String[] {
                   "INTENT", "BED", "CYCLE", "HORSE", "INDIAN",
                   "DANGER", "SCRAMBLE", "ALIVE", "OPENING", "STRESS",
                   "ASSEMBLE", "SPIT", "CARRY", "CLUSTER", "NOW",
                   "EDIT", "CONDEMN"
           };
            break;
        case(140):
           words= new String[] {
                   "NEWLY", "INSTANCE", "TOOL", "PRODUCE", "ESTATE",
                   "TRAINING", "STOCK", "ENTRY", "OFFENDER", "SOLID",
                   "SINCE", "NO", "POSSIBLY", "SYMBOLIC", "SUCCESS",
                   "BASE", "PLEASE"
           };
            break;
        case(141):
           words= new String[] {
                   "AUTO", "CHINESE", "MEMORY", "WARM", "ANYWAY",
                   "COMPLETE", "RECENTLY", "DEBATE", "CABINET", "COLLAR",
                   "ADDED", "UTILIZE", "VEHICLE", "FOUNDER", "COAL",
                   "ENTIRE", "BIND"
           };
            break;
        case(142):
           words= new String[] {
                   "ROOF", "YOUTH", "BATTERY", "MODERN", "PEACEFUL",
                   "CURE", "MAJORITY", "METAL", "BROTHER", "PROHIBIT",
                   "APPROVE", "MAINLY", "IMAGINE", "SETTING", "SWEAR",
                   "FEELING", "FRANKLY"
           };
            break;
        case(143):
           words= new String[] {
                   "ROMAN", "QUICK", "CONSUMER", "OUTER", "CAMPAIGN",
                   "COUP", "CAST", "EASY", "NAKED", "IRAQI",
                   "TEAM", "VALUE", "STIFF", "BALLOON", "LEAP",
                   "GESTURE", "MEMBER"
           };
            break;
        case(144):
           words= new String[] {
                   "LIQUID", "DISPLAY", "SURGERY", "STANDARD", "HOCKEY",
                   "RIVER", "OVERSEE", "BLOND", "SUPPORT", "SPILL",
                   "SOFTLY", "JUSTIFY", "RISK", "OBJECT", "BUSH",
                   "SHEER", "MIDNIGHT"
           };
            break;
        case(145):
           words= new String[] {
                   "PEEL", "PRESENCE", "RIGHT", "HUNDRED", "DERIVE",
                   "HIGHLY", "LIE", "HAIR", "MATTER", "PICKUP",
                   "TWO", "TOURISM", "POSITIVE", "CLIMATE", "INNOCENT",
                   "MUSICAL", "CLOSED"
           };
            break;
        case(146):
           words= new String[] {
                   "IMPRESS", "HOLE", "THRIVE", "TRAP", "YOUNG",
                   "FUTURE", "GO", "LEADER", "DISTANCE", "CASUAL",
                   "ABSORB", "SPREAD", "PIT", "ASIAN", "GENERATE",
                   "BECOME", "PRISON"
           };
            break;
        case(147):
           words= new String[] {
                   "REPUBLIC", "THEORY", "GAY", "MALE", "GRAB",
                   "ALCOHOL", "RULE", "LADY", "TOE", "ANXIOUS",
                   "CANDY", "SHORTLY", "WEAVE", "AVERAGE", "DRINKING",
                   "PERIOD", "CRUEL"
           };
            break;
        case(148):
           words= new String[] {
                   "DEDICATE", "CHARTER", "THREATEN", "POTATO", "FORK",
                   "SOON", "MECHANIC", "ADMIT", "SHED", "MAGIC",
                   "BUTTON", "THUMB", "SPRINKLE", "OVERALL", "LET",
                   "PITCH", "FAMOUS"
           };
            break;
        case(149):
           words= new String[] {
                   "STRAIGHT", "IMMUNE", "STRAW", "SHADOW", "PLAYER",
                   "VOTE", "SANCTION", "PAINTER", "HEALTH", "PLEAD",
                   "VERDICT", "BURNING", "CAGE", "WEAPON", "PILL",
                   "WHEAT", "FORCE"
           };
            break;
        case(150):
           words= new String[] {
                   "REGION", "INCIDENT", "TERM", "FRESHMAN", "REFUGE",
                   "SILENT", "SLEEVE", "LIKE", "EVOLVE", "PULSE",
                   "CHAPTER", "DOORWAY", "TOTALLY", "DIRTY", "TILE",
                   "DISTURB", "ABROAD"
           };
            break;
        case(151):
           words= new String[] {
                   "FATIGUE", "PARK", "START", "FEE", "BAT",
                   "SLAVERY", "SOLUTION", "ETHICAL", "MOTHER", "GRACE",
                   "ELBOW", "VOLUME", "BOMB", "ASSURE", "WEALTH",
                   "POWER", "RETREAT"
           };
            break;
        case(152):
           words= new String[] {
                   "FLIGHT", "PORK", "MINOR", "WRONG", "SAVE",
                   "SELL", "HERB", "CLEAN", "DISCLOSE", "LIBERAL",
                   "WHENEVER", "CLIFF", "NURSE", "BET", "REALITY",
                   "TEST", "BREATH"
           };
            break;
        case(153):
           words= new String[] {
                   "SAY", "TERRIBLE", "ROBOT", "WORKSHOP", "REPEAT",
                   "DISTRICT", "ENABLE", "PROFIT", "PROGRAM", "SURVIVOR",
                   "PLAIN", "COASTAL", "HALLWAY", "REQUIRE", "INPUT",
                   "SEMINAR", "SPECIFIC"
           };
            break;
        case(154):
           words= new String[] {
                   "SESSION", "INCREASE", "BAN", "TOMORROW", "JACKET",
                   "ATHLETIC", "DINNER", "PROVE", "SLOPE", "CONSENT",
                   "ACTRESS", "BY", "MUSHROOM", "SLAP", "OPT",
                   "RELIEF", "USUAL"
           };
            break;
        case(155):
           words= new String[] {
                   "TEN", "DECORATE", "COLUMN", "SPOUSE", "FINE",
                   "JUDGE", "YOURSELF", "ENJOY", "ADAPT", "CONTRACT",
                   "CASUALTY", "SPIRIT", "MARRY", "PLEA", "OBSTACLE",
                   "CRASH", "MONITOR"
           };
            break;
        case(156):
           words= new String[] {
                   "HORRIBLE", "PRIVATE", "BONUS", "GUILT", "JOINT",
                   "ODDS", "YOURS", "RHETORIC", "LOSS", "ETC",
                   "AIRPORT", "ARREST", "HOME", "TALK", "MAJOR",
                   "HIS", "MAYBE"
           };
            break;
        case(157):
           words= new String[] {
                   "SEPARATE", "DESERVE", "SEAT", "OBTAIN", "SHOULD",
                   "ROMANTIC", "WEAK", "PROVIDE", "ROAD", "JUNIOR",
                   "TANK", "MORTGAGE", "SAMPLE", "EVERYONE", "PACE",
                   "TROUBLED", "RAPID"
           };
            break;
        case(158):
           words= new String[] {
                   "BROWN", "VARIOUS", "FEEDBACK", "DAUGHTER", "HELLO",
                   "ANY", "CASINO", "LOGIC", "COUNTRY", "SEVENTH",
                   "TOLL", "ETHNIC", "FIERCE", "DEBRIS", "ENVELOPE",
                   "DOCTRINE", "THIGH"
           };
            break;
        case(159):
           words= new String[] {
                   "MYSELF", "PACK", "VIOLENT", "SOUL", "REBEL",
                   "HEAVILY", "HEART", "CATEGORY", "PLANT", "JEANS",
                   "CAREER", "ALARM", "HUNTER", "FIVE", "RESIDENT",
                   "DECISION", "TOP"
           };
            break;
        case(160):
           words= new String[] {
                   "CASH", "FRONT", "SIDE", "CASE", "LAMP",
                   "ACCURATE", "TIRE", "PAD", "OPERA", "DRIVEWAY",
                   "JAIL", "POLITICS", "DESCRIBE", "PLASTIC", "PLATE",
                   "WAVE", "DRAW"
           };
            break;
        case(161):
           words= new String[] {
                   "FILE", "STONE", "GARDEN", "ELITE", "FORM",
                   "COMMENT", "VISUAL", "TAIL", "EXPLODE", "FLOAT",
                   "COLLECT", "PROSPECT", "ELSE", "PRESSURE", "MULTIPLE",
                   "NOTEBOOK", "EXPLAIN"
           };
            break;
        case(162):
           words= new String[] {
                   "DECK", "CUSTOMER", "GLANCE", "MODIFY", "PURSE",
                   "REMEMBER", "KILL", "ABSOLUTE", "APPROACH", "ROCK",
                   "STATUTE", "PROTECT", "SNAKE", "GRADUATE", "SCARED",
                   "VESSEL", "MOVEMENT"
           };
            break;
        case(163):
           words= new String[] {
                   "BACK", "THIS", "SEAL", "NETWORK", "CAP",
                   "CLAY", "LOAN", "TIRED", "EMPLOYER", "MYSTERY",
                   "DIAMOND", "RESERVE", "THOSE", "RANCH", "SHORTAGE",
                   "LENS", "STRENGTH"
           };
            break;
        case(164):
           words= new String[] {
                   "INTERNET", "TWIST", "ROD", "WRITING", "SPELL",
                   "ANALYSIS", "GARAGE", "REMARK", "DESCEND", "JUNGLE",
                   "YES", "JEWISH", "AIM", "OFFER", "DECIDE",
                   "FLUID", "MIXED"
           };
            break;
        case(165):
           words= new String[] {
                   "SUSTAIN", "PAGE", "ELIGIBLE", "VALLEY", "CENTURY",
                   "ACADEMIC", "IMPROVE", "DELIVERY", "PICTURE", "FLOWER",
                   "PAUSE", "WORKER", "BILL", "CRUSH", "BURY",
                   "LIVER", "UNDERGO"
           };
            break;
        case(166):
           words= new String[] {
                   "HAPPEN", "PROFILE", "INVASION", "HEEL", "CATCH",
                   "TAP", "OWNER", "REQUEST", "DIGITAL", "ACTION",
                   "LOW", "LAYER", "LARGELY", "JUDGMENT", "POUR",
                   "MOREOVER", "CONTRAST"
           };
            break;
        case(167):
           words= new String[] {
                   "UNLIKELY", "TEEN", "BENEFIT", "DONOR", "ALMOST",
                   "WAIT", "SUCH", "IE", "SAD", "CHARITY",
                   "INCLUDE", "OFF", "TOWEL", "BOY", "MINE",
                   "AMBITION", "CUT"
           };
            break;
        case(168):
           words= new String[] {
                   "DAY", "HIGHWAY", "UPSET", "GOOD", "FUN",
                   "BONE", "TEACHER", "SOLELY", "LITTLE", "ABLE",
                   "FAME", "PEAK", "DISEASE", "PASTA", "HOT",
                   "CONSIST", "PLACE"
           };
            break;
        case(169):
           words= new String[] {
                   "IMAGE", "ESSAY", "MARK", "MARKER", "ROUGH",
                   "FACTORY", "AID", "AUCTION", "BULL", "BEHAVIOR",
                   "WIPE", "WELL", "RAPE", "FLEET", "CREATE",
                   "ARMY", "QUIETLY"
           };
            break;
        case(170):
           words= new String[] {
                   "AGAIN", "SIMPLE", "FLYING", "CONSTANT", "MENTOR",
                   "BRING", "ENHANCE", "ATTRACT", "RUN", "WATCH",
                   "PROBABLY", "RETIRED", "SHEEP", "WINE", "PRINT",
                   "BUYER", "FRESH"
           };
            break;
        case(171):
           words= new String[] {
                   "WAGON", "SHOULDER", "TOMATO", "RIDE", "CENTER",
                   "BORROW", "RIP", "COLOR", "STRIP", "ERA",
                   "IMPROVED", "SOCIAL", "SWITCH", "ONLY", "MOM",
                   "SUPREME", "HA"
           };
            break;
        case(172):
           words= new String[] {
                   "ASSAULT", "HAND", "PAN", "MALL", "VISIBLE",
                   "DIAGNOSE", "GENIUS", "LEVEL", "CIRCUIT", "ENDLESS",
                   "ARGUMENT", "GHOST", "FRAME", "DREAM", "BIT",
                   "DEMAND", "BLOW"
           };
            break;
        case(173):
           words= new String[] {
                   "SQUARE", "PHOTO", "ACCEPT", "VARIABLE", "IDEAL",
                   "REALLY", "EITHER", "RENDER", "FIND", "SCENARIO",
                   "TUMOR", "DEBUT", "AFFAIR", "BRAND", "HOLY",
                   "RIB", "WORRY"
           };
            break;
        case(174):
           words= new String[] {
                   "BLOCK", "SKI", "HABITAT", "DENSE", "CORRIDOR",
                   "VIOLENCE", "PLEASED", "RESULT", "STATUS", "PEPPER",
                   "BRICK", "FILTER", "BACKYARD", "STRATEGY", "DIRT",
                   "CANADIAN", "REMOVE"
           };
            break;
        case(175):
           words= new String[] {
                   "CLINICAL", "INTACT", "CATALOG", "SUGGEST", "CRUCIAL",
                   "COST", "HOMELESS", "RARELY", "REVIEW", "ESSENCE",
                   "FAN", "SYMPTOM", "NOWHERE", "SHAPE", "SAVING",
                   "GREATEST", "CONNECT"
           };
            break;
        case(176):
           words= new String[] {
                   "MENTALLY", "WEIGH", "STILL", "ROUGHLY", "PRIME",
                   "RISE", "IDENTITY", "LIST", "DOOR", "FAMILIAR",
                   "STYLE", "EXPECTED", "TERMS", "RELIEVE", "BROKER",
                   "PLUNGE", "ACTIVE"
           };
            break;
        case(177):
           words= new String[] {
                   "ROLE", "COMPRISE", "MOUSE", "SALT", "LABEL",
                   "ENOUGH", "GRADE", "LARGE", "SOMEHOW", "FATHER",
                   "DESIRE", "LOBBY", "AIRPLANE", "JOKE", "SPECIES",
                   "PASSAGE", "SWIM"
           };
            break;
        case(178):
           words= new String[] {
                   "BUREAU", "LUCKY", "RANGE", "PLOT", "SAND",
                   "FICTION", "BUT", "TERRIFIC", "VOTER", "END",
                   "WRITE", "ALLOW", "TRAIT", "SCRATCH", "EAR",
                   "UNCLE", "FLEXIBLE"
           };
            break;
        case(179):
           words= new String[] {
                   "ACCENT", "EQUAL", "FRAGMENT", "GROCERY", "CAPABLE",
                   "OR", "GIVE", "WIND", "MASK", "LOSE",
                   "WALL", "GYM", "OFFICER", "RIBBON", "POND",
                   "PAIR", "WISE"
           };
            break;
        case(180):
           words= new String[] {
                   "COMPETE", "LAUGH", "FUNCTION", "LETTER", "PRIORITY",
                   "SHIT", "THREAD", "FARMER", "DENSITY", "TOUR",
                   "SELLER", "QUARTER", "CONFESS", "GIANT", "PIE",
                   "QUEEN", "RITUAL"
           };
            break;
        case(181):
           words= new String[] {
                   "LANE", "LAWYER", "BIRD", "GRASP", "MEDICAL",
                   "OUT", "STUDY", "CRIME", "NAME", "DUMP",
                   "ASSIGN", "CAMP", "WHOEVER", "JUMP", "HEALTHY",
                   "UNLIKE", "ECHO"
           };
            break;
        case(182):
           words= new String[] {
                   "RISKY", "RESPECT", "JAPANESE", "UNABLE", "MESSAGE",
                   "EYEBROW", "NIGHT", "NOON", "MANAGING", "ATTITUDE",
                   "ARTIFACT", "COLLAPSE", "SOAR", "ZONE", "NOTE",
                   "PROCLAIM", "SURGEON"
           };
            break;
        case(183):
           words= new String[] {
                   "STADIUM", "TUBE", "FATAL", "HARD", "SOCCER",
                   "SCANDAL", "RELATED", "SENTENCE", "CREATION", "TOPIC",
                   "TOSS", "POSE", "FAT", "GOVERNOR", "PERSONAL",
                   "UNIQUE", "OLYMPICS"
           };
            break;
        case(184):
           words= new String[] {
                   "PROTOCOL", "EACH", "WELFARE", "ECONOMIC", "STAY",
                   "DEFENSE", "BEST", "FIBER", "SEEK", "FRIEND",
                   "MAD", "CAPITAL", "PAINTING", "SIXTH", "FOSTER",
                   "PATIENCE", "STORE"
           };
            break;
        case(185):
           words= new String[] {
                   "FRUIT", "SOME", "REPAIR", "REACT", "OUTSIDER",
                   "GOAT", "BISHOP", "WEIRD", "LECTURE", "SHIP",
                   "REPLACE", "FREE", "GRAVITY", "EXPECT", "EVIL",
                   "ADDRESS", "INCOME"
           };
            break;
        case(186):
           words= new String[] {
                   "AMID", "HEIGHT", "PEN", "BLANK", "FEVER",
                   "BRIEFLY", "UTILITY", "TOUGH", "FEWER", "TRIBAL",
                   "SENSE", "ANXIETY", "ACTIVIST", "DEPUTY", "ALONG",
                   "MONTH", "ONCE"
           };
            break;
        case(187):
           words= new String[] {
                   "FOOL", "ALONE", "FOREVER", "MERCHANT", "REPLY",
                   "TRUST", "DEFEND", "SHORTS", "DEATH", "BLINK",
                   "EARN", "TEASPOON", "SEIZE", "SIGHT", "VENTURE",
                   "DNA", "SLOW"
           };
            break;
        case(188):
           words= new String[] {
                   "DONATION", "LINK", "MATH", "FOOT", "JOB",
                   "HARDLY", "PREVENT", "FOCUS", "REGIONAL", "SEASON",
                   "LAB", "FIX", "RESEMBLE", "TEENAGER", "BELLY",
                   "PARTLY", "MARRIAGE"
           };
            break;
        case(189):
           words= new String[] {
                   "SIDEWALK", "GUEST", "MESS", "FAVORITE", "APPARENT",
                   "URGE", "MISSION", "PRESS", "PAYMENT", "PROMPT",
                   "RACISM", "RETAIL", "MINISTER", "PATRON", "SALES",
                   "OUTCOME", "BEHALF"
           };
            break;
        case(190):
           words= new String[] {
                   "PLUS", "BUG", "EXPENSE", "EMPLOY", "FISCAL",
                   "ASSET", "ALTER", "BLANKET", "HISTORY", "AT",
                   "ENDURE", "WONDER", "EASE", "DOWN", "HIGH",
                   "WATER", "CEASE"
           };
            break;
        case(191):
           words= new String[] {
                   "HONESTLY", "FIFTEEN", "EMISSION", "RID", "ARTISTIC",
                   "BELIEVE", "SCHEDULE", "SHOWER", "OCCASION", "CHAIN",
                   "THEOLOGY", "PURPOSE", "BAR", "TENSION", "RADICAL",
                   "CAMERA", "CONFRONT"
           };
            break;
        case(192):
           words= new String[] {
                   "RACE", "COOL", "PALACE", "HONOR", "TICKET",
                   "IDEA", "AMERICAN", "YET", "STEEL", "PREVIOUS",
                   "HANDLE", "DISTRACT", "RIFLE", "LEARN", "ORDINARY",
                   "STUDENT", "CODE"
           };
            break;
        case(193):
           words= new String[] {
                   "TEA", "TOBACCO", "WALK", "PILOT", "SPITE",
                   "COLD", "COURAGE", "ASK", "DROP", "ONE",
                   "CHEMICAL", "CREATURE", "PARTY", "SOUP", "ABORTION",
                   "WIDE", "CONFUSE"
           };
            break;
        case(194):
           words= new String[] {
                   "TRACK", "INTERACT", "SUN", "TUCK", "APPROVAL",
                   "OPEN", "BIRTH", "FISHING", "TROOP", "WIN",
                   "WILDLIFE", "DELAY", "HOTEL", "DOMINATE", "ADVANCE",
                   "BESIDE", "PARENT"
           };
            break;
        case(195):
           words= new String[] {
                   "FREQUENT", "STACK", "MIRACLE", "MENTAL", "DIVISION",
                   "MELT", "VIEWER", "PERSIAN", "HESITATE", "SLICE",
                   "SURELY", "INDEED", "REGARD", "GLAD", "DRINK",
                   "SCENE", "TRANSFER"
           };
            break;
        case(196):
           words= new String[] {
                   "SHOPPING", "TEENAGE", "ORBIT", "BOLD", "CIVIL",
                   "EXTREME", "SURFACE", "DISK", "EXPORT", "INVADE",
                   "SUE", "RELIGION", "SMART", "JAZZ", "SURROUND",
                   "ALTHOUGH", "PRIMARY"
           };
            break;
        case(197):
           words= new String[] {
                   "REALM", "SILK", "DEPTH", "GUARD", "LIGHTLY",
                   "ALIEN", "RESPOND", "THIRTY", "UNIFORM", "CELL",
                   "ESTIMATE", "SCIENCE", "JUSTICE", "SYSTEM", "SUPER",
                   "WAR", "CLIMB"
           };
            break;
        case(198):
           words= new String[] {
                   "CLICK", "REVEAL", "HARSH", "SEND", "EXPLOIT",
                   "SLIGHTLY", "TRAVELER", "KNOW", "DEFINE", "FEW",
                   "BASIS", "WAKE", "SPEED", "BETWEEN", "WOMAN",
                   "CHASE", "DEPOSIT"
           };
            break;
        case(199):
           words= new String[] {
                   "HUMAN", "WHEN", "SOFTWARE", "PORTRAY", "EMPLOYEE",
                   "TOXIC", "REVERSE", "SHARP", "LEAD", "DEPART",
                   "ENACT", "UNIT", "FINALLY", "POWERFUL", "WANT",
                   "FULLY", "ALLIANCE"
           };
            break;
        case(200):
           words= new String[] {
                   "PANIC", "GIRL", "HOSTAGE", "HURT", "AHEAD",
                   "COME", "ORGANISM", "SHINE", "CONTEST", "INVENT",
                   "DRAG", "NATURE", "ANIMAL", "MONSTER", "RIDER",
                   "BILLION", "STEEP"
           };
            break;
        case(201):
           words= new String[] {
                   "BOLT", "DANCING", "BLACK", "MARCH", "COOKIE",
                   "EMPIRE", "HER", "SHELF", "CLOTH", "EDITION",
                   "INHERIT", "NICE", "CONDUCT", "DRIFT", "RENT",
                   "COFFEE", "CONVICT"
           };
            break;
        case(202):
           words= new String[] {
                   "ITSELF", "UNFOLD", "UPON", "DELIGHT", "USE",
                   "RABBIT", "LIVE", "BRONZE", "AMONG", "POOL",
                   "COSTUME", "COUNT", "MINIMIZE", "RIVAL", "MAKEUP",
                   "VIDEO", "TWIN"
           };
            break;
        case(203):
           words= new String[] {
                   "FEMINIST", "FRENCH", "TERROR", "CREATIVE", "MAGNETIC",
                   "BADLY", "ATOP", "SUM", "STANDING", "RESOLVE",
                   "FELLOW", "PATROL", "ALLY", "CONCEIVE", "FLEE",
                   "VOTING", "WHETHER"
           };
            break;
        case(204):
           words= new String[] {
                   "BANKING", "FEED", "GLASS", "LIFETIME", "CORD",
                   "NEEDLE", "VICTORY", "CHANNEL", "SLOT", "NEUTRAL",
                   "RALLY", "SOUTHERN", "OLD", "POSTER", "GRIEF",
                   "SOUND", "WOUND"
           };
            break;
        case(205):
           words= new String[] {
                   "GUIDE", "BRAIN", "SHOVE", "DISH", "GRATEFUL",
                   "CARRIER", "SUCCEED", "INHERENT", "PAINFUL", "EXISTING",
                   "GALLERY", "VIRTUAL", "PATCH", "DEVELOP", "ARM",
                   "RECEIVER", "BAND"
           };
            break;
        case(206):
           words= new String[] {
                   "HUNGER", "WOW", "DYING", "BIOLOGY", "DETECT",
                   "VACCINE", "RED", "PROCESS", "ARTICLE", "SALMON",
                   "DIRECTOR", "SOMETIME", "SOMEBODY", "SHOOT", "LATELY",
                   "WORTH", "WITHOUT"
           };
            break;
        case(207):
           words= new String[] {
                   "KID", "ALIKE", "AWARD", "LINE", "MUSLIM",
                   "OTHERS", "BIAS", "YELLOW", "HAPPY", "RAW",
                   "ANYBODY", "DIFFER", "SUMMIT", "AFFECT", "VERTICAL",
                   "FIRST", "ULTIMATE"
           };
            break;
        case(208):
           words= new String[] {
                   "SCARE", "CUTE", "MIND", "GLOVE", "FORGIVE",
                   "NAIL", "REALIZE", "SKILL", "TISSUE", "RIOT",
                   "RESCUE", "FAULT", "AWARE", "SUNNY", "FOREIGN",
                   "RELY", "MAINTAIN"
           };
            break;
        case(209):
           words= new String[] {
                   "RATIO", "HI", "CONCLUDE", "EXECUTE", "GET",
                   "DIVIDE", "SUMMARY", "VIEW", "CLOUD", "PET",
                   "SACRED", "SEVERE", "EDITOR", "DIP", "JOIN",
                   "WORD", "AGENCY"
           };
            break;
        case(210):
           words= new String[] {
                   "FORMERLY", "DOT", "BALANCED", "OPPONENT", "THREAT",
                   "MOTIVATE", "BUTTER", "DOLL", "TRUE", "ENVISION",
                   "SELECT", "HURRY", "THOUGHT", "EXCEED", "POLICE",
                   "MEDICINE", "DEFENDER"
           };
            break;
        case(211):
           words= new String[] {
                   "DUTY", "INSIST", "RETURN", "RESOURCE", "PROPERTY",
                   "FIT", "INSIDE", "BRUTAL", "ACTUAL", "COCAINE",
                   "RECOVERY", "SMOKE", "FLOOR", "APPLY", "LAUNCH",
                   "BARRIER", "MOVE"
           };
            break;
        case(212):
           words= new String[] {
                   "OURS", "COOK", "NEW", "ADULT", "USEFUL",
                   "PUNCH", "PROTEST", "ARAB", "HEARING", "ATTEND",
                   "LIBRARY", "DISTANT", "COURT", "RUB", "BEACH",
                   "FUNDING", "TRULY"
           };
            break;
        case(213):
           words= new String[] {
                   "BLESS", "SHUTTLE", "DETAIL", "ONLINE", "TREAT",
                   "BEAST", "GREEK", "CALL", "TIE", "FULL",
                   "OWN", "DIRECT", "SOFTEN", "PASSING", "AWFUL",
                   "ROUTINE", "PURCHASE"
           };
            break;
        case(214):
           words= new String[] {
                   "DISC", "MOVIE", "OVERLOOK", "RAGE", "PLANE",
                   "EXACT", "MIX", "WITNESS", "TRICK", "REMIND",
                   "LIFE", "SOMEWHAT", "EFFORT", "BEAR", "DONATE",
                   "CHEST", "GUITAR"
           };
            break;
        case(215):
           words= new String[] {
                   "PRESERVE", "BARREL", "HIRE", "MILD", "HONEY",
                   "ALUMINUM", "NORM", "WHO", "NOTION", "DUCK",
                   "SHOUT", "SPECIFY", "DIG", "NATIVE", "PASSION",
                   "EVERYDAY", "SUCK"
           };
            break;
        case(216):
           words= new String[] {
                   "INTERIOR", "MANAGER", "FIXED", "ACTOR", "CITE",
                   "CATTLE", "FACILITY", "DUST", "HIKE", "WE",
                   "ENGINEER", "ITS", "DARE", "HANDSOME", "VOICE",
                   "ARRAY", "SODIUM"
           };
            break;
        case(217):
           words= new String[] {
                   "COUNTER", "VERSION", "KEY", "APPEAL", "DRAWER",
                   "MARGIN", "ILLNESS", "MACHINE", "STEER", "HONEST",
                   "SUGAR", "ENFORCE", "FACT", "FIGHT", "BITTER",
                   "THANK", "SUITABLE"
           };
            break;
        case(218):
           words= new String[] {
                   "SUDDEN", "MAKE", "CRAZY", "PARENTAL", "SUPERIOR",
                   "PROPER", "FREELY", "WEEK", "LANDMARK", "COURSE",
                   "LISTENER", "LITERARY", "TRAINER", "AGENT", "CLAIM",
                   "MUTUAL", "TEAMMATE"
           };
            break;
        case(219):
           words= new String[] {
                   "SECULAR", "ASIDE", "LIVING", "GENE", "RUSSIAN",
                   "DAWN", "CURVE", "WILD", "CABIN", "STANCE",
                   "MINORITY", "EASTERN", "DIRECTLY", "GENDER", "DOZEN",
                   "COAST", "HEAR"
           };
            break;
        case(220):
           words= new String[] {
                   "ONTO", "REMINDER", "JEW", "CLASS", "ACTUALLY",
                   "THAT", "BRANCH", "ONION", "OH", "INDICATE",
                   "RELEASE", "HILL", "BOWL", "BUSY", "PRAISE",
                   "DILEMMA", "CHAIRMAN"
           };
            break;
        case(221):
           words= new String[] {
                   "CHEESE", "CHART", "LOVER", "COMBAT", "FAR",
                   "WORKOUT", "APPOINT", "EASILY", "METHOD", "PEASANT",
                   "SOAP", "LAY", "LOVE", "IMPULSE", "FOG",
                   "SPHERE", "GEAR"
           };
            break;
        case(222):
           words= new String[] {
                   "BODY", "NERVE", "OCCUR", "DURING", "WAIST",
                   "LOG", "EFFECT", "RE", "WEED", "JEWELRY",
                   "WHEREAS", "PORT", "PRIEST", "TYPICAL", "RECEIVE",
                   "EDUCATE", "PRECISE"
           };
            break;
        case(223):
           words= new String[] {
                   "WISDOM", "SLAM", "BORN", "HELMET", "PHYSICS",
                   "FARM", "GANG", "MEET", "CLING", "GUN",
                   "READER", "WARMTH", "PAINT", "STRANGE", "ANNUAL",
                   "FIST", "POP"
           };
            break;
        case(224):
           words= new String[] {
                   "BOIL", "BATH", "CHURCH", "FRAUD", "SPEAK",
                   "SERVE", "ELECT", "OCLOCK", "CAPTURE", "WET",
                   "WHISPER", "RADIO", "GRIP", "POPULAR", "BOTH",
                   "GREATLY", "STRIKE"
           };
            break;
        case(225):
           words= new String[] {
                   "TOUCH", "FORTH", "FREEDOM", "FAINT", "DAMN",
                   "VS", "PATENT", "COMBINE", "PLATFORM", "CHAMBER",
                   "BOUNDARY", "GOLF", "SYNDROME", "RATIONAL", "DRESS",
                   "PASS", "ODD"
           };
            break;
        case(226):
           words= new String[] {
                   "WELCOME", "FOLK", "HEAD", "ITALIAN", "WITHDRAW",
                   "GUILTY", "INITIAL", "LOOP", "BUY", "LAWSUIT",
                   "HAUL", "TIGHT", "CONCEPT", "RESUME", "AIDS",
                   "PILE", "HERE"
           };
            break;
        case(227):
           words= new String[] {
                   "DOMAIN", "MINUTE", "SEA", "LIP", "LEAVE",
                   "OXYGEN", "MATE", "AIR", "MOMENTUM", "PURPLE",
                   "CHEAT", "CHARGE", "GLORY", "LOCAL", "ALWAYS",
                   "DUMB", "FROZEN"
           };
            break;
        case(228):
           words= new String[] {
                   "KNIFE", "DISSOLVE", "CONCERT", "ROW", "SCALE",
                   "POSSESS", "METAPHOR", "RAIL", "EIGHT", "POKE",
                   "LANGUAGE", "RELATIVE", "MAY", "DICTATE", "LATTER",
                   "DEAR", "THING"
           };
            break;
        case(229):
           words= new String[] {
                   "DEBT", "CARVE", "SLAVE", "GROWING", "SPANISH",
                   "FEATHER", "BLOOD", "ENGLISH", "BRIDE", "RUIN",
                   "SHADE", "VIRUS", "GLOBAL", "CEILING", "SMALL",
                   "UH", "SHRINK"
           };
            break;
        case(230):
           words= new String[] {
                   "CHANGE", "PLAY", "ACCESS", "COTTON", "TIDE",
                   "DECLINE", "EVALUATE", "STRING", "BEAN", "PRIOR",
                   "CLOTHING", "BELIEF", "DYNAMICS", "NARROW", "VISIT",
                   "DRAWING", "AFTER"
           };
            break;
        case(231):
           words= new String[] {
                   "FADE", "EMERGE", "MUST", "ROSE", "DOCK",
                   "DAD", "NOD", "LEND", "REFER", "ILLEGAL",
                   "SETTLE", "OKAY", "COVER", "WORKS", "ELEVATOR",
                   "SIR", "EARTH"
           };
            break;
        case(232):
           words= new String[] {
                   "CANVAS", "FINDING", "CLOSET", "CEMETERY", "EXPOSE",
                   "STIR", "POETRY", "COMMON", "UNHAPPY", "MAGAZINE",
                   "DETAILED", "PERFORM", "DAILY", "HERITAGE", "SITE",
                   "ISLAM", "CAUSE"
           };
            break;
        case(233):
           words= new String[] {
                   "SWORD", "BUCKET", "REASON", "FORTUNE", "COMEDY",
                   "STEAM", "SURE", "SOURCE", "PHONE", "OVER",
                   "CONFIRM", "ENERGY", "FASHION", "HELPFUL", "CALM",
                   "BOOT", "BATHROOM"
           };
            break;
        case(234):
           words= new String[] {
                   "MODEST", "MOLECULE", "JUICE", "DRAIN", "OUR",
                   "STOVE", "PLANET", "NUT", "WHEREVER", "READ",
                   "HUSBAND", "DOUBT", "PARISH", "PIECE", "ANCIENT",
                   "ENDORSE", "VERSUS"
           };
            break;
        case(235):
           words= new String[] {
                   "ICE", "PAST", "SIT", "BUNCH", "MISSING",
                   "SPONSOR", "BELOW", "MINIMAL", "DIET", "PURSUE",
                   "CLOSELY", "TRY", "AM", "SLOWLY", "PREGNANT",
                   "DEADLY", "OBSERVER"
           };
            break;
        case(236):
           words= new String[] {
                   "STRICT", "ORGANIC", "SECTOR", "CAVE", "REJECT",
                   "FLY", "PINE", "PROCEED", "HOPE", "WILLING",
                   "PROOF", "SUBMIT", "SHUT", "SILVER", "THEY",
                   "ANALYZE", "SHALLOW"
           };
            break;
        case(237):
           words= new String[] {
                   "FOREST", "GENRE", "COULD", "STRONGLY", "IRISH",
                   "UNITY", "OVERCOME", "MUTTER", "BANANA", "ISLAMIC",
                   "HEAVY", "COUNCIL", "PROVIDER", "ISOLATE", "LATE",
                   "FIRMLY", "AWAKE"
           };
            break;
        case(238):
           words= new String[] {
                   "STAFF", "MOUTH", "AD", "ELDERLY", "INFORM",
                   "THIRD", "INNER", "ANYONE", "WITH", "INTERVAL",
                   "LAND", "WEDDING", "NATURAL", "DRIED", "BEING",
                   "EMPHASIS", "MANDATE"
           };
            break;
        case(239):
           words= new String[] {
                   "WHERE", "PANT", "BUTT", "PENALTY", "GRAIN",
                   "ADVANCED", "CONSUME", "REMOTE", "DATA", "EPIDEMIC",
                   "CERTAIN", "ADMIRE", "STUMBLE", "ADVISER", "SALE",
                   "SIGNAL", "BROKEN"
           };
            break;
        case(240):
           words= new String[] {
                   "PREPARE", "LIMIT", "QUANTITY", "EVIDENCE", "PART",
                   "MUSCLE", "SINK", "SEE", "CUE", "DEGREE",
                   "STAIR", "TAX", "OFFICIAL", "DIPLOMAT", "SICK",
                   "CHOICE", "INTEREST"
           };
            break;
        case(241):
           words= new String[] {
                   "PROMISE", "CLOTHES", "WOLF", "EGG", "LOTS",
                   "STROKE", "MARKET", "PRETEND", "TIMING", "ROLL",
                   "FLAG", "TINY", "AIRCRAFT", "REMOVAL", "PRETTY",
                   "CARPET", "TREASURE"
           };
            break;
        case(242):
           words= new String[] {
                   "GROWTH", "COUCH", "HOSTILE", "REAL", "GARLIC",
                   "DECLARE", "SHRIMP", "VISITOR", "BURN", "ARISE",
                   "HELP", "ISLAND", "WARRIOR", "UNCOVER", "MEETING",
                   "SQUEEZE", "IN"
           };
            break;
        case(243):
           words= new String[] {
                   "ELEVEN", "PERMIT", "SON", "ELDER", "CHIP",
                   "CITIZEN", "APPEAR", "RIDGE", "LAKE", "BIKE",
                   "HISTORIC", "MARINE", "PERHAPS", "MISS", "TEXTBOOK",
                   "USED", "AH"
           };
            break;
        case(244):
           words= new String[] {
                   "NEGATIVE", "PAY", "BUILDING", "STATE", "FOUND",
                   "ROUTE", "OAK", "STRETCH", "DOCUMENT", "MUSICIAN",
                   "OTHER", "PALE", "ACQUIRE", "DELIVER", "ELECTION",
                   "STAGE", "WORLD"
           };
            break;
        case(245):
           words= new String[] {
                   "DISABLED", "INJURE", "PROPOSE", "COMPARE", "FOURTH",
                   "SOLVE", "CRAWL", "OUTLINE", "DOMESTIC", "CEREMONY",
                   "CHEW", "RETIRE", "TITLE", "SUMMER", "GAS",
                   "PREMISE", "TEACH"
           };
            break;
        case(246):
           words= new String[] {
                   "ANSWER", "KICK", "JAR", "EMOTION", "THEREBY",
                   "COMPEL", "TODAY", "HANG", "GROUND", "RECORD",
                   "BIG", "ABOUT", "CROP", "WINTER", "OPENLY",
                   "SWALLOW", "SECURE"
           };
            break;
        case(247):
           words= new String[] {
                   "SLEEP", "DOCTOR", "HORROR", "QUEST", "BOAT",
                   "PROPERLY", "CONSIDER", "CLIP", "OPPOSED", "DOSE",
                   "CLIENT", "ELEGANT", "LEAN", "MOSTLY", "CITY",
                   "UNITED", "STOP"
           };
            break;
        case(248):
           words= new String[] {
                   "WITHIN", "HEY", "STUPID", "LEARNING", "ADDITION",
                   "THEM", "PEER", "RURAL", "BACTERIA", "BICYCLE",
                   "SET", "TALENT", "PEOPLE", "POOR", "BARE",
                   "AFRAID", "AUTONOMY"
           };
            break;
        case(249):
           words= new String[] {
                   "ACROSS", "INVEST", "SING", "COPY", "TENDER",
                   "FOREHEAD", "HAT", "THROAT", "SWEEP", "LICENSE",
                   "FAMILY", "AREA", "BREAST", "PRESENT", "REFLECT",
                   "THINKING", "EQUITY"
           };
            break;
        case(250):
           words= new String[] {
                   "AIDE", "POINT", "GLOBE", "GROUP", "TRIM",
                   "FUNNY", "BUILDER", "PIG", "MORAL", "UPDATE",
                   "ARRIVE", "BEGIN", "UP", "ACTIVELY", "TRADE",
                   "FLASH", "HALFWAY"
           };
            break;
        case(251):
           words= new String[] {
                   "BEDROOM", "SALAD", "NINE", "FLESH", "CLUB",
                   "INVITE", "HINT", "EMPTY", "UNIVERSE", "CONCERN",
                   "OPPOSE", "MUSEUM", "CRAFT", "ILL", "SCREEN",
                   "ADVOCATE", "ORGANIZE"
           };
            break;
        case(252):
           words= new String[] {
                   "PRIDE", "TRIBE", "HOOK", "FANTASY", "MOBILE",
                   "WHOLE", "FUND", "SHOT", "CHILL", "PARKING",
                   "HALL", "TONGUE", "TASK", "UNITE", "PLEASURE",
                   "SUSPECT", "WHY"
           };
            break;
        case(253):
           words= new String[] {
                   "PRODUCER", "STIMULUS", "WING", "CONCEDE", "ETHICS",
                   "EQUALITY", "GALAXY", "SUIT", "INITIATE", "PROMOTE",
                   "RAILROAD", "BOTTOM", "TACTIC", "TOURIST", "RADAR",
                   "STRUGGLE", "LEAGUE"
           };
            break;
        case(254):
           words= new String[] {
                   "WIFE", "MOON", "TONIGHT", "HALF", "IMPACT",
                   "CLINIC", "MY", "CHEEK", "EXCHANGE", "SUPPLIER",
                   "ABOVE", "GAME", "TILL", "AGENDA", "BELL",
                   "SCENT", "DAMAGE"
           };
            break;
        case(255):
           words= new String[] {
                   "DANCE", "DYNAMIC", "MEDIUM", "SOIL", "CULTURE",
                   "PUNISH", "HENCE", "AISLE", "RACK", "SHEET",
                   "ON", "WINDOW", "REDUCE", "DISTINCT", "PROPOSAL",
                   "YEAH", "NET"
           };
            break;
        case(256):
           words= new String[] {
                   "HERO", "SHE", "JOURNAL", "FUEL", "CONTAIN",
                   "PENCIL", "SCRIPT", "ABUSE", "FALSE", "GAIN",
                   "SEVEN", "IMPORT", "ROCKET", "FLOOD", "CALENDAR",
                   "PAPER", "APPLE"
           };
            break;
        case(257):
           words= new String[] {
                   "EQUIP", "BRAKE", "MASS", "STUDIO", "EXPLORE",
                   "AMOUNT", "WESTERN", "LATER", "MEDIA", "UNKNOWN",
                   "POWDER", "TIGHTEN", "FLAVOR", "FAIL", "GUY",
                   "SKULL", "ROYAL"
           };
            break;
        case(258):
           words= new String[] {
                   "SAFE", "TRADING", "WEAR", "PATIENT", "CLEARLY",
                   "MS", "SEED", "EUROPEAN", "OWE", "LIGHT",
                   "FEDERAL", "VITAL", "BEHAVE", "BEG", "DRIVER",
                   "HUMANITY", "CRIMINAL"
           };
            break;
        case(259):
           words= new String[] {
                   "REGRET", "GOD", "FISH", "FORMULA", "DIALOGUE",
                   "EXPRESS", "STAR", "MENU", "PANEL", "FEMALE",
                   "VAN", "BLEND", "SOLE", "FEATURE", "OFTEN",
                   "RECENT", "BUCK"
           };
            break;
        case(260):
           words= new String[] {
                   "SNAP", "LOGICAL", "JUROR", "PITCHER", "RESIGN",
                   "SALARY", "PREDATOR", "HOWEVER", "MILITARY", "TRAUMA",
                   "HOMEWORK", "TIME", "TOGETHER", "PHRASE", "EXAM",
                   "TRAIL", "POT"
           };
            break;
        case(261):
           words= new String[] {
                   "LEFT", "EMERGING", "HUNTING", "PROGRESS", "PLEASANT",
                   "ANYWHERE", "QUITE", "PRECIOUS", "HUH", "TAXPAYER",
                   "BULLET", "LAWMAKER", "CURTAIN", "DEVICE", "IMPLY",
                   "WORRIED", "EXHAUST"
           };
            break;
        case(262):
           words= new String[] {
                   "EVEN", "SECOND", "DEEM", "WEEKLY", "EXACTLY",
                   "MERE", "TUNE", "COIN", "USER", "ALSO",
                   "ELEMENT", "SUSPEND", "BOOK", "ADJUST", "CROWD",
                   "PERSIST", "DARK"
           };
            break;
        case(263):
           words= new String[] {
                   "LEGALLY", "REGIME", "ORIGINAL", "CUSTODY", "LAUGHTER",
                   "SMELL", "SUBURBAN", "HIP", "ART", "WILL",
                   "VALUABLE", "HOMELAND", "FACTOR", "RATING", "COUNSEL",
                   "ANYTHING", "PUBLISH"
           };
            break;
        case(264):
           words= new String[] {
                   "FILL", "LOOK", "BAG", "DRUM", "EIGHTH",
                   "ATTACK", "TRAVEL", "SWELL", "PATH", "SEGMENT",
                   "FAVOR", "ACCIDENT", "CLOSER", "INVOLVE", "BEER",
                   "TAG", "TRAFFIC"
           };
            break;
        case(265):
           words= new String[] {
                   "TRANSIT", "ACHIEVE", "TOOTH", "MAP", "ISRAELI",
                   "ERROR", "DECENT", "BASEBALL", "REVENUE", "RUBBER",
                   "TOILET", "KNOCK", "CROWDED", "WHOSE", "SOLDIER",
                   "LUNG", "LABOR"
           };
            break;
        case(266):
           words= new String[] {
                   "US", "ALLEY", "BIBLE", "MUCH", "GRASS",
                   "ANALYST", "BID", "OBSERVE", "LOCATION", "CAPACITY",
                   "GIFT", "ANNOUNCE", "EYE", "BOAST", "DENIAL",
                   "NUTRIENT", "ROUND"
           };
            break;
        case(267):
           words= new String[] {
                   "LEGAL", "DESK", "HUG", "QUALIFY", "HOST",
                   "SHRUG", "OK", "PRACTICE", "READY", "BUDDY",
                   "DEADLINE", "TIGHTLY", "SIGN", "LATIN", "SPARE",
                   "GREEN", "WEALTHY"
           };
            break;
        case(268):
           words= new String[] {
                   "RAISE", "ENTER", "AMAZING", "HIDDEN", "TREE",
                   "PULL", "MOST", "COW", "GATE", "STARTER",
                   "DIVERSE", "LEATHER", "BASEMENT", "CONTEND", "ACID",
                   "PLANNING", "STEAL"
           };
            break;
        case(269):
           words= new String[] {
                   "MODERATE", "LENGTH", "SHARED", "ADEQUATE", "MODE",
                   "DESIGNER", "FOOD", "WARNING", "STRAIN", "CONVERT",
                   "BELT", "UNDER", "LOUD", "TWENTY", "SIZE",
                   "LOT", "AWAIT"
           };
            break;
        case(270):
           words= new String[] {
                   "ANGRY", "DUE", "LIGHTING", "SURPRISE", "REGISTER",
                   "PARTIAL", "WHIP", "PACKAGE", "PARADE", "WHITE",
                   "SEEM", "WOOD", "BLUE", "ISOLATED", "CARE",
                   "GAP", "CAT"
           };
            break;
        case(271):
           words= new String[] {
                   "TOWER", "SCAN", "EXCITING", "ADD", "LONELY",
                   "SIMPLY", "ENTRANCE", "OCCUPY", "REBUILD", "INSTANT",
                   "ABILITY", "KEEP", "PRICE", "INQUIRY", "TEND",
                   "ATHLETE", "LEGEND"
           };
            break;
        case(272):
           words= new String[] {
                   "ABSTRACT", "TASTE", "INTENSE", "CARD", "JUST",
                   "EDGE", "RICE", "CORNER", "ORGAN", "EXPLICIT",
                   "HOLD", "LEMON", "CORRECT", "SPINE", "SPORT",
                   "SILLY", "RECOVER"
           };
            break;
        case(273):
           words= new String[] {
                   "PROVOKE", "NOISE", "GREET", "NERVOUS", "COACH",
                   "FACULTY", "STICK", "BLAST", "CRYSTAL", "TRACE",
                   "RESTRICT", "WINNER", "DIVORCE", "FIRM", "FITNESS",
                   "CHAIR", "ASSEMBLY"
           };
            break;
        case(274):
           words= new String[] {
                   "EXTENT", "THROUGH", "PROFOUND", "SURVIVE", "EAGER",
                   "HOLIDAY", "ATTORNEY", "TESTING", "LAWN", "WEEKEND",
                   "PIZZA", "JOY", "TRAGIC", "SPEND", "ATTACH",
                   "SHELTER", "CANCEL"
           };
            break;
        case(275):
           words= new String[] {
                   "CLERK", "LEGACY", "FOLLOW", "TRIUMPH", "SECTION",
                   "CARBON", "YELL", "BRUSH", "PRAYER", "JAW",
                   "SWEET", "DESTROY", "DEEPLY", "REST", "ASSESS",
                   "EPISODE", "SINGLE"
           };
            break;
        case(276):
           words= new String[] {
                   "SHOE", "TEXT", "PREACH", "POET", "SLIGHT",
                   "DRIVE", "SCHOLAR", "USUALLY", "PREFER", "COTTAGE",
                   "CONSULT", "UNTIL", "CLOSEST", "CRITIC", "EAST",
                   "DISCUSS", "CART"
           };
            break;
        case(277):
           words= new String[] {
                   "DRIVING", "DRILL", "MISSILE", "URBAN", "RUSH",
                   "LOOSE", "QUOTE", "BIRTHDAY", "PUSH", "ANOTHER",
                   "PIPE", "TELL", "BUSINESS", "PUZZLE", "BALLOT",
                   "SURVIVAL", "UGLY"
           };
            break;
        case(278):
           words= new String[] {
                   "ELECTRIC", "RICH", "HUGE", "RUNNING", "DIARY",
                   "CONCRETE", "WHAT", "COLONY", "LANDING", "HEAT",
                   "STEAK", "HARM", "REWARD", "SAKE", "PATTERN",
                   "PREDICT", "FOUR"
           };
            break;
        case(279):
           words= new String[] {
                   "ROLLING", "IDENTIFY", "POSSIBLE", "CHUNK", "BOX",
                   "BUBBLE", "FESTIVAL", "THESE", "WOULD", "NOTHING",
                   "FROM", "DEFEAT", "STEADILY", "TO", "SCORE",
                   "ENTIRELY", "OLYMPIC"
           };
            break;
        case(280):
           words= new String[] {
                   "RATHER", "OFFENSE", "TWELVE", "NEAT", "EVER",
                   "RENTAL", "PIONEER", "DEAL", "INTERNAL", "COMPUTER",
                   "ORAL", "NORTH", "WARN", "FLOW", "BURST",
                   "SEVERAL", "SKILLED"
           };
            break;
        case(281):
           words= new String[] {
                   "ANYMORE", "PARTICLE", "KISS", "OBVIOUS", "LASER",
                   "RECALL", "MINIMUM", "FEEL", "MUD", "FINISH",
                   "OPERATE", "STAKE", "TURN", "DENY", "GENTLY",
                   "LOWER", "RECIPE"
           };
            break;
        case(282):
           words= new String[] {
                   "RESIST", "UNION", "CLUE", "AIRLINE", "DATE",
                   "BE", "NOR", "HERS", "KIND", "CLASSIC",
                   "WEAKEN", "MAIN", "ENTITY", "EXPOSURE", "QUIET",
                   "VIOLATE", "SELDOM"
           };
            break;
        case(283):
           words= new String[] {
                   "STABLE", "RATE", "MINERAL", "BRIGHT", "SPRING",
                   "COLONIAL", "BRAVE", "FAIRLY", "BOOST", "FATE",
                   "COMPOUND", "PUBLIC", "GRAND", "REMAIN", "CRITERIA",
                   "REFUGEE", "BOND"
           };
            break;
        case(284):
           words= new String[] {
                   "CHIEF", "EGO", "DRAFT", "MAXIMUM", "TROUBLE",
                   "DIABETES", "EXERCISE", "TAPE", "VERY", "HAY",
                   "VALIDITY", "RAPIDLY", "DEVIL", "PAIN", "I",
                   "ALREADY", "EXIST"
           };
            break;
        case(285):
           words= new String[] {
                   "TUNNEL", "ANNUALLY", "TOWN", "LEADING", "PUT",
                   "LOCATE", "CARGO", "SCREAM", "POEM", "MUSIC",
                   "ALL", "SPLIT", "SPRAY", "UPPER", "SHELL",
                   "SCARY", "HEADACHE"
           };
            break;
        case(286):
           words= new String[] {
                   "HAVE", "CHEAP", "CHICKEN", "FINGER", "FEAR",
                   "CLOSE", "SYMPATHY", "SELECTED", "BASKET", "FLAME",
                   "POCKET", "COUSIN", "OUTFIT", "RIM", "WEIGHT",
                   "WHOM", "AUDIENCE"
           };
            break;
        case(287):
           words= new String[] {
                   "WRIST", "CONTROL", "OFFICE", "CORE", "SHORE",
                   "SECRET", "COMFORT", "PRAY", "NATION", "BAD",
                   "SOAK", "PROUD", "SOCK", "PREVAIL", "SMOOTH",
                   "CHRONIC", "ORDER"
           };
            break;
        // These words are lower case. fillGrid calls toUpperCase before placing them; without
        // that, 'b' minus 'A' would be 98 - 65 = 33, outside the 0 to 25 range used for letters.
        // placedWords gets the uppercase forms, while words keeps them as written here.
        case(288):
           words= new String[] {
                   "baa","bark","bellow","bleats","bray","buzz","cackle","call","caw","chant",
                   "chirp","click","coo","croak", "crow", "cry", "cuckoo"
           };
            break;
        case(289):
           words= new String[] {
                   "drone","gobble","growl","grunts","hiss","honk","hoot","howl","hum","laugh",
                   "meow","mew","moan","moo","neigh","peep","purr"
           };
            break;
        // Nineteen words, more than most lists. Each is tried in turn, and any word that fits
        // nowhere is left out of placedWords without an error.
        case(290):
           words= new String[] {
                   "quack","roar","scream","screech","shrill","sing","snort", "squawk", "squeak",
                   "squeal","talk","titter", "trumpet","wail", "warble", "whinny", "whistle", "woof",
                    "yelp"
           };
            break;
        case(291):
           words= new String[] {
            "bunny","calf", "cheeper","chick","cockerel", "codling","colt","cub","cygnet","duckling",
                    "eaglet","elver", "eyas", "farrow", "fawn", "filly", "foal"
           };
            break;
        case(292):
           words= new String[] {
            "fry", "gosling", "grilse","joey","keet","kid","kitten","lamb","nestling","owlet",
                    "piglet", "polliwog", "poult","pullet","pup","shoat","smolt"
           };
            break;
        case(293):
           words= new String[] {
            "balloon", "banner", "bash", "born", "bow","candle","candy","children","chocolate","clown",
                    "confetti", "cookie", "cupcake", "event", "festive", "food", "friends", "fun"
           };
            break;
        case(294):
           words= new String[] {
            "games", "give", "guests", "icecream","jubilee","lollipop","package","pinata","pizza","play",
                    "popsicle","present", "receive", "ribbon", "sparkler", "sweets", "toys"
           };
            break;
        case(295):
           // capillary and cartilage have 9 letters. On a diagonal they need both r+8 below
           // wordGridRows and c+8 below wordGridColumns, which is the strictest of the three
           // bounds tests.
           words= new String[] {
            "abdomen", "adenoids", "anatomy", "ankle", "appendix", "arch", "arm",
                    "artery","back", "body", "brain", "calf", "capillary", "cartilage",
                    "cheek", "chest", "chin"
           };
            break;
        // fingernail has 10 letters, the longest in this list. If both grid limits are below 10,
        // no run can hold it and fillGrid leaves it out of placedWords.
        case(296):
           words= new String[] {
            "clavicle", "coccyx", "diaphragm", "earlobe", "elbow", "esophagus", "eyebrow",
                    "eyelashes", "eyelid", "face", "feet", "femur", "fibula", "filling",
                    "fingernail",  "forehead"
           };
            break;
        case(297):
           words= new String[] {
            "glands", "gums","hair", "hand", "heart", "heel", "hip",
                    "humerus", "instep", "intestines", "iris", "jaw", "kidney", "knee",
                    "larynx", "leg", "ligament"
           };
            break;
        // metacarpal needs 10 cells. Horizontally, start column 0 works only when wordGridColumns
        // is at least 10, since 0+9 must be below it.
        case(298):
            words = new String[]{
                    "lip", "liver", "lungs", "mandible", "metacarpal", "molar", "mouth",
                    "muscle", "navel", "neck", "nerves", "nose", "nostril", "ollicle", "organs",
                    "palm", "pancreas"
            };
            break;
        case(299):
            words = new String[]{
                    "patella", "pelvis", "phalanges", "pharynx", "pinky", "pore", "pupil",
                    "radius", "ribs", "scalp", "senses", "shin", "skeleton", "skin", "skull", "sole", "cord"
            };
            break;
        case(300):
            words = new String[]{
                    "spine", "spleen", "sternum", "stomach", "sue", "teeth", "tendon",
                    "thigh", "thorax", "throat", "thumb", "thyroid", "tibia", "toenail",
                    "tongue", "tonsils", "tooth"
            };
            break;
        case(301):
            words = new String[]{ };
            break;
        case(302):
            words = new String[]{ };
            break;
        case(303):
            words = new String[]{ };
            break;
        case(304):
            words = new String[]{ };
            break;
        case(305):
            words = new String[]{ };
            break;
        case(306):
            words = new String[]{ };
            break;
        case(307):
            words = new String[]{ };
            break;
        case(308):
            words = new String[]{ };
            break;
        case(309):
            words = new String[]{ };
            break;
        case(310):
            words = new String[]{ };
            break;
        case(311):
            words = new String[]{ };
            break;
        case(312):
            words = new String[]{ };
            break;
        case(313):
            words = new String[]{ };
            break;
        case(314):
            words = new String[]{ };
            break;
        case(315):
            words = new String[]{ };
            break;
        case(316):
            words = new String[]{ };
            break;
        case(317):
            words = new String[]{ };
            break;
        case(318):
            words = new String[]{ };
            break;
        // Taken for every index not matched above, whether negative or beyond 318. It holds 14
        // words, so placedWords can have at most 14 entries for such an index.
        default:
            words= new String[] {
                    "helix", "concha", "tragi", "puncta", "bulbar", "tendon",
                    "septum", "limbus", "capsule", "epidermis", "dermis", "lunula",
                    "cuticule", "phalanx"};
    }
        // Runs for every index, the default included, right after words is set. The grid and the
        // three placement lists therefore always describe the list just chosen.
        fillGrid(words);
}

    /**
     * Single-row version of the diagonal placement: the run covers (r, c) to (r, c+wordLen-1). It
     * checks the whole run before writing, so a false result writes nothing. r is not tested here
     * and must already be a row inside the grid, as it is when placeWord scans rows below
     * wordGridRows.
     */
    public static boolean placeHorizontal(int r, int c, int wordLen, String word){
        int wpos = 0;
        // Cleared so that this call's answer depends only on the cells of this run, not on an
        // earlier call's result.
        placed = false;
        // Only the end column c+wordLen-1 is bounds-checked. The written columns c..c+wordLen-1
        // are in range as well, because c is 0 or more.
        if(c+(wordLen-1) < LudoGame.wordGridColumns){
            // Scans left to right, and the first non-negative cell ends the check with placed
            // false. For FLAN at (0, 5), cells (0, 5) through (0, 8) must all still be -1.
            for(int i = 0; i < wordLen; i++){
                if(grid[r][c+i] < 0) placed = true;
                else{
                    placed = false;
                    break;
                }
            }
            // Reached with true only when the loop ran to the end without meeting a letter.
            if(placed){
                char[] wordArray = word.toCharArray();
                // Random choice between forward ("hori") and reversed ("iroh") spelling, drawn
                // only after the run is known to be free.
                if(LudoGame.random.nextInt(2) == 0){
                    // Forward: letter j goes to column c+j. FLAN at (0, 5) writes 5, 11, 0 and 13,
                    // which are F, L, A and N minus 'A', into columns 5 to 8.
                    for(int j = 0; j < wordLen; j++){
                        grid[r][c+j] = wordArray[wpos] - 'A';
                        wpos++;
                    }
                    // Appended here and in the reversed branch only, one entry per success, in
                    // step with positions.
                    directions.add("hori");
                    // The forward start cell holds the first letter. Row 0, column 5 is stored as
                    // 5, and row 2, column 3 as 23.
                    positions.add(r*10+c);
                }
                else{
                    // Reversed spelling puts the first letter in column c+wordLen-1 and the last
                    // letter in column c.
                    for(int j = wordLen-1; j >= 0; j--){
                        grid[r][c+j] = wordArray[wpos] - 'A';
                        wpos++;
                    }
                    // Reversed code, telling a reader of positions that the word runs leftwards
                    // from the stored cell.
                    directions.add("iroh");
                    // FLAN reversed from (0, 5) has its F in column 8, so 0*10+8 = 8 is recorded.
                    positions.add(r*10+(c+wordLen-1));
                }
                // Tells placeWord to stop, so vertical and diagonal are not tried for this word.
                return true;
            }
        }
        // Nothing was written: either the end column is at or past wordGridColumns, some cell of
        // the row segment was taken, or wordLen is 0.
        return false;
    }

    /**
     * Single-column version of the placement: the run covers (r, c) to (r+wordLen-1, c). It writes
     * only after confirming the whole run is empty. c is not tested here and must already be a
     * column inside the grid.
     */
    public static boolean placeVertical(int r, int c, int wordLen, String word){
        int wpos = 0;
        // Cleared per call so that a failed check, or a zero-length word, reports false.
        placed = false;
        // The check is on the end row r+wordLen-1. It also keeps the written rows r..r+wordLen-1
        // in range, because r is at least 0.
        if(r+(wordLen-1) < LudoGame.wordGridRows){
            // Scans top to bottom. A taken cell stops the scan and sets placed back to false.
            for(int i = 0; i < wordLen; i++){
                if(grid[r+i][c] < 0) placed = true;
                else{
                    placed = false;
                    break;
                }
            }
            // Writes only once every cell of the column segment was seen empty.
            if(placed){
                char[] wordArray = word.toCharArray();
                // A second random draw, after placeWord's orientation draw, decides between "vert"
                // and "trev".
                if(LudoGame.random.nextInt(2) == 0){
                    // Forward: letter j goes to row r+j. EGG from (1, 4) writes 4, 6 and 6 into
                    // rows 1, 2 and 3 of column 4.
                    for(int j = 0; j < wordLen; j++){
                        grid[r+j][c] = wordArray[wpos] - 'A';
                        wpos++;
                    }
                    // Appended only on success, in step with positions and with the word fillGrid
                    // adds to placedWords.
                    directions.add("vert");
                    // EGG forward at (1, 4) is stored as 1*10+4 = 14.
                    positions.add(r*10+c);
                }
                else{
                    // Reversed spelling puts the first letter in row r+wordLen-1 and the last
                    // letter in row r.
                    for(int j = wordLen-1; j >= 0; j--){
                        grid[r+j][c] = wordArray[wpos] - 'A';
                        wpos++;
                    }
                    // Reversed code, meaning the word reads upwards from the stored cell.
                    directions.add("trev");
                    // EGG reversed from (1, 4) puts E at (3, 4), so 3*10+4 = 34 is recorded.
                    positions.add((r+wordLen-1)*10+c);
                }
                // Returning here stops placeWord from also trying diagonal or horizontal for this
                // word.
                return true;
            }
        }
        // Reached with nothing written when the end row is at or past wordGridRows, a cell in the
        // column was filled, or wordLen is 0.
        return false;
    }

    /**
     * Rebuilds the puzzle from wordList. It empties the grid and the three result lists, places
     * each word in order through placeWord, then gives every cell still empty a random letter and
     * prints a summary. Earlier words get first pick of start cells, so list order affects where
     * later words can go. grid must already be allocated, which loadWordList does before calling.
     * An empty list places nothing, so placedWords stays empty and every filled cell is random.
     */
    public static void fillGrid(String[] wordList){
        // All three are cleared together, so that index i of placedWords, directions and positions
        // refers to the same word of this list. If one kept entries from a previous call, the
        // lists would no longer line up.
        placedWords.clear();
        directions.clear();
        positions.clear();
        // -1 marks an empty cell; other values are letter offsets from 'A'
        for(int i = 0; i < LudoGame.wordGridRows; i++){
            // Resetting every cell is what lets a later call place words again. After a previous
            // fill, no cell would still hold -1, and placeWord would find no empty start cell.
            for(int j = 0; j < LudoGame.wordGridColumns; j++){
                grid[i][j] = -1;
            }
        }
        // Sums the letters of placed words only; a word that fits nowhere adds nothing.
        int totalCharCnt = 0;
        // Words are tried in list order. Each call sees the letters written for earlier words and
        // cannot use those cells.
        for(int k = 0; k < wordList.length; k++){
            // The length comes from the original string. For the plain letters in these lists,
            // uppercasing keeps the same length, so it matches word.
            int wordLength = wordList[k].length();
            // Uppercasing makes char minus 'A' land in 0 to 25 in the place methods. The
            // lower-case lists depend on this step.
            String word = wordList[k].toUpperCase();
            // Start cells are scanned over wordGridRows rows and wordGridRows columns. Each place
            // method still checks its own end cell against the grid limits it uses.
            if(placeWord(wordLength, word, LudoGame.wordGridRows, LudoGame.wordGridRows)) {
                // Added only after a successful placement, after the place method has appended its
                // direction and position, so all three lists stay the same length.
                placedWords.add(word);
                // Counts letters, not words: placing EGG and FLAN adds 3 and then 4, for a total
                // of 7.
                totalCharCnt += wordLength;
            }
        }
        // The number printed is the letter total from totalCharCnt, followed by the list of placed
        // words in placement order.
        System.out.println(totalCharCnt + " total words available " + placedWords);
        // Filler pass. It runs after all words are placed, so random letters never block a word.
        // Afterwards no visited cell is -1, so placeWord would find no empty start cell until
        // fillGrid runs again.
        for(int i = 0; i < LudoGame.wordGridRows; i++){
            for (int j = 0; j < LudoGame.wordGridRows; j++) {
                // Only cells still marked -1 are replaced, so letters written for placed words are
                // kept.
                if(grid[i][j] == -1) {
                    // nextInt(26) returns 0 to 25, which is 'A' to 'Z'.
                    grid[i][j] = LudoGame.random.nextInt(26);
                }

            }
        }
        // Prints positions and then directions in placement order, matching placedWords index by
        // index.
        System.out.println( " hint " + positions);
        System.out.println( " direction " + directions);

    }

}
